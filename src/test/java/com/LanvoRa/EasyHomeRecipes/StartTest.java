/*
 * Checks the launcher's start-up behaviour. A first start installs the database, shows three tabs
 * and asks the vegetarian question once. A later start leaves existing favourites in place.
 * Answering vegetarian reloads the home list with vegetarian rows only and replaces picks drawn
 * from all rows. With no network, a toast warns that ads may not load. AppTest's setup clears
 * nothing from prefs here, so each test controls user_type itself.
 */
package com.LanvoRa.EasyHomeRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StartTest extends AppTest {

    @Test
    public void firstStartInstallsTheDatabaseShowsTheTabsAndAsksOnce() throws Exception {
        // No user_type is stored, so this start shows the dialog.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity activity = controller.get();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Favourites", tabs.getTabAt(1).getText());
        assertEquals("Tips", tabs.getTabAt(2).getText());
        // The slider and the seven strips, read from the shipped database.
        RecyclerView home = activity.findViewById(R.id.mainList);
        assertEquals(8, home.getAdapter().getItemCount());
        // The launcher created and loaded the interstitial during start.
        assertTrue(FBAdManager.getAd().isAdLoaded());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button stores non-vegetarian without recreating the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("non-vegetarian", prefs().getString("user_type", null));

        // A later start asks nothing and leaves the database, favourites and all, as it was.
        SQLiteDatabase db = app.openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);
        // One Soups row is copied into favorit so the next start can be shown to keep it.
        db.execSQL("insert into favorit select * from Soups limit 1");
        db.close();
        controller.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The same dialog object is still the latest one, so the second start showed none because
        // user_type was set.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // The database file already exists, so the install is skipped and the copied favourite
        // survives.
        assertEquals(1, column("select title from favorit").size());
    }

    @Test
    public void choosingVegetarianReloadsTheTabsWithVegetarianRowsOnly() throws Exception {
        // The question was left unanswered on an earlier day, and today's start drew picks from all
        // rows: Breakfast's 49 is past its 46 vegetarian rows.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        prefs().edit().putString("ShuffelDate", today).putString("Breakfast", "1,2,3,4,5,49,")
                .putString("SliderArray", "49,2,3,4,5,6,7,").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Before the question is answered, the home list draws from all rows and shows
        // non-vegetarian recipes.
        assertTrue(homeTitles(controller.get()).stream().anyMatch(title -> typeOf(title).equals("non-vegetarian")));

        // The positive button stores vegetarian and recreates the activity, so the tabs load
        // again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("vegetarian", prefs().getString("user_type", null));
        List<String> titles = homeTitles(controller.get());
        assertNotEquals(0, titles.size());
        for (String title : titles) {
            assertEquals(title, "vegetarian", typeOf(title));
        }
        // Breakfast's picks are redrawn on the same day, since pick 49 has no vegetarian row.
        assertNotEquals("1,2,3,4,5,49,", prefs().getString("Breakfast", null));
    }

    @Test
    public void tellsTheUserWhenTheInternetIsNotReachable() throws Exception {
        // AppTest leaves Robolectric's device with no network.
        startApp("non-vegetarian");

        // The text comes from MainActivity's no-connection callback.
        assertEquals("No internet connection. Ads may not load.", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Follows a recipe from the launcher into RecipesDetailActivity and checks what it shows. The
 * tests cover the header, servings, lists, nutrition toggle and picture; the interstitial counter
 * in ad_count; the splitting of note and tips text off the directions; the back-press counter in
 * count; and adding and removing a favourite. Detail screens are opened either by tapping home or
 * search cells and following the started intent, or by building one from a hand-made intent.
 */
package com.LanvoRa.EasyHomeRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import xyz.hanks.library.bang.SmallBangView;

public class RecipeTest extends AppTest {

    /** Taps the picture of item `item` in home strip `strip` (1 = Breakfast) and returns its title. */
    private static String tapStripItem(MainActivity activity, int strip, int item) {
        // The strip's inner section_list is itself a RecyclerView, so row is applied twice: once
        // for the strip and once for the item.
        View cell = row(row(activity.findViewById(R.id.mainList), strip).findViewById(R.id.section_list), item);
        cell.findViewById(R.id.pic_items).performClick();
        return ((TextView) cell.findViewById(R.id.catNamea_txt)).getText().toString();
    }

    private static String text(android.app.Activity root, int header, int id) {
        // The header argument picks between the toolbar header and the floating header, which both
        // hold name and last_seen views.
        return ((TextView) root.findViewById(header).findViewById(id)).getText().toString();
    }

    private static int count(RecipesDetailActivity detail, int list) {
        return ((RecyclerView) detail.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void aStripItemOpensItsRecipeWithEveryPartShown() throws Exception {
        MainActivity activity = startApp("non-vegetarian").get();
        // Strip 4 is Soups, CATEGORIES[3], which is why the following queries read the Soups
        // table.
        String title = tapStripItem(activity, 4, 0);
        RecipesDetailActivity detail = follow(RecipesDetailActivity.class);

        String time = column("select time from Soups where title=?", title).get(0);
        // Both headers must carry the same title and time.
        assertEquals(title, text(detail, R.id.toolbar_header_view, R.id.name));
        assertEquals(time, text(detail, R.id.toolbar_header_view, R.id.last_seen));
        assertEquals(title, text(detail, R.id.float_header_view, R.id.name));
        assertEquals(time, text(detail, R.id.float_header_view, R.id.last_seen));
        String servings = column("select servings from Soups where title=?", title).get(0);
        // Servings are shown with "For " in front; for example, a stored "4" shows as "For 4".
        assertEquals("For " + servings, ((TextView) detail.findViewById(R.id.servings_txt)).getText().toString());
        assertEquals(3, count(detail, R.id.ingridients_list));
        assertEquals(3, count(detail, R.id.directions_list));
        assertEquals(2, count(detail, R.id.nutrition_list));
        // The native ad stand-in loads with empty content; its views are filled all the same.
        assertEquals("sponsored", ((TextView) detail.findViewById(R.id.native_ad_sponsored_label)).getText().toString());

        ExpandableLayout nutrition = detail.findViewById(R.id.expandable_layout);
        TextView expand = detail.findViewById(R.id.expand_btn);
        // The nutrition panel starts closed. Each tap toggles it and switches the button label
        // between hideInfo and viewInfo.
        assertFalse(nutrition.isExpanded());
        expand.performClick();
        assertTrue(nutrition.isExpanded());
        assertEquals(detail.getString(R.string.hideInfo), expand.getText().toString());
        expand.performClick();
        assertFalse(nutrition.isExpanded());
        assertEquals(detail.getString(R.string.viewInfo), expand.getText().toString());

        ImageView picture = detail.findViewById(R.id.image);
        // Picasso decodes off the main thread, so the picture is polled up to 40 times, with a 50
        // ms sleep and a settle each time.
        for (int i = 0; i < 40 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            settle();
        }
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void everyThirdOpenGoesThroughTheInterstitialAndStillOpensTheRecipe() throws Exception {
        MainActivity activity = startApp("non-vegetarian").get();

        // ad_count counts recipe opens: this first open starts the detail at once and sets the
        // count to 1.
        tapStripItem(activity, 1, 1);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, prefs().getInt("ad_count", 0));

        ViewPager slider = (ViewPager) ((ViewGroup) row(activity.findViewById(R.id.mainList), 0)).getChildAt(0);
        View page = slider.getChildAt(0);
        // The slider opens its recipe from the page's main_frame; this second open also starts at
        // once and sets 2.
        page.findViewById(R.id.main_frame).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, prefs().getInt("ad_count", 0));

        EditText search = activity.findViewById(R.id.search_edt_text);
        search.requestFocus();
        search.setText("Lentil Soup");
        settle();
        row(activity.findViewById(R.id.searchList), 0).findViewById(R.id.card).performClick();
        // The third open waits for the interstitial to be dismissed.
        assertNull(shadowOf(app).getNextStartedActivity());
        settle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("Lentil Soup", opened.getStringExtra("title"));
        // The third open resets the counter to 0.
        assertEquals(0, prefs().getInt("ad_count", -1));

        // That interstitial is used up and none is loaded again, so from the third open on, the
        // search grid, the strips and the slider open their recipe at once.
        View card = row(activity.findViewById(R.id.searchList), 0).findViewById(R.id.card);
        for (int open = 1; open <= 3; open++) {
            card.performClick();
            assertEquals("Lentil Soup", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
        }
        activity.findViewById(R.id.search_back).performClick();
        settle();
        String title = tapStripItem(activity, 1, 1);
        assertEquals(title, shadowOf(app).getNextStartedActivity().getStringExtra("title"));
        page.findViewById(R.id.main_frame).performClick();
        assertEquals(((TextView) page.findViewById(R.id.tv_auto_image_slider)).getText().toString(),
                shadowOf(app).getNextStartedActivity().getStringExtra("title"));
        // After the reset the counter still climbs: three grid opens, one strip open and one
        // slider open give 0 + 3 + 1 + 1 = 5.
        assertEquals(5, prefs().getInt("ad_count", 0));
    }

    private RecipesDetailActivity detailWithDirections(String directions) throws Exception {
        // Every extra the detail screen reads is supplied here, so only the directions string
        // varies between tests.
        Intent intent = new Intent(app, RecipesDetailActivity.class)
                .putExtra("title", "Test Stew").putExtra("time", "5 min").putExtra("total_time", "15 min")
                .putExtra("servings", "2").putExtra("type", "vegetarian").putExtra("pic", "file:///android_asset/pics/soups.png")
                .putExtra("ingredients", "►1 cup beans").putExtra("nutrition", "►Calories: 90 kcal")
                .putExtra("directions", directions);
        RecipesDetailActivity detail = Robolectric.buildActivity(RecipesDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    @Test
    public void noteOrTipsEntriesAreSplitOffTheDirections() throws Exception {
        startApp("non-vegetarian");
        // In the directions, ► starts each step, a bold Note: or Tips: starts the note, and ✦
        // separates the note's entries.
        RecipesDetailActivity note = detailWithDirections("►Mix.►Bake.<b>Note:</b>✦ Cool first.✦ Keeps a day.");
        // Each step shows as its number followed by its text.
        assertEquals(Arrays.asList("1", "Mix.", "2", "Bake."), texts(note.findViewById(R.id.directions_list)));
        assertEquals(Arrays.asList("Note:", "Cool first.", "Keeps a day."), texts(note.findViewById(R.id.note_view)));

        // Tips entries of blanks alone are dropped.
        RecipesDetailActivity tips = detailWithDirections("►Mix.<b>Tips:</b>✦ Serve warm.✦  ✦ Add salt.");
        assertEquals(Arrays.asList("Tips:", "Serve warm.", "Add salt."), texts(tips.findViewById(R.id.note_view)));

        RecipesDetailActivity plain = detailWithDirections("►Mix.►Bake.");
        assertEquals(2, count(plain, R.id.directions_list));
        // Without a bold Note: or Tips: part, every ► entry is a step and the note view is hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.note_view).getVisibility());
    }

    @Test
    public void backPressesCountToThreeThenStartAgainOrAtOnceWhenLaterIsSet() throws Exception {
        startApp("non-vegetarian");
        // Each press finishes the detail and adds 1 to count, so the values run 1, 2, 3; the
        // fourth press resets count to 0, and the fifth gives 1 again.
        for (int expected : new int[]{1, 2, 3, 0, 1}) {
            RecipesDetailActivity detail = detailWithDirections("►Mix.");
            detail.onBackPressed();
            assertTrue(detail.isFinishing());
            assertEquals(expected, prefs().getInt("count", -1));
        }
        // With later set, a press leaves count at 0; the loop above ended at 1, so the 0 also
        // shows the reset happened.
        prefs().edit().putBoolean("later", true).commit();
        detailWithDirections("►Mix.").onBackPressed();
        assertEquals(0, prefs().getInt("count", -1));
    }

    @Test
    public void theHeartAddsAFavouriteAndAfterRemoveTheFavouritesTabIsEmptyAgain() throws Exception {
        ActivityController<MainActivity> main = startApp("non-vegetarian");
        MainActivity activity = main.get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_favoutite).getVisibility());

        // Strip 2 is Lunch; the tap opens its fourth item.
        String title = tapStripItem(activity, 2, 3);
        RecipesDetailActivity detail = follow(RecipesDetailActivity.class);
        SmallBangView heart = detail.findViewById(R.id.smallbang);
        assertFalse(heart.isSelected());
        heart.performClick();
        assertTrue(heart.isSelected());
        assertEquals("Recipe is Added to Your Favourites List", ShadowToast.getTextOfLatestToast());
        // The heart writes exactly one favorit row, holding the recipe's title.
        assertEquals(Arrays.asList(title), column("select title from favorit"));

        // Pausing and resuming the launcher makes the Favourites tab load its list again from
        // favorit.
        main.pause().resume();
        settle();
        View favourites = activity.findViewById(R.id.favList);
        assertEquals(View.VISIBLE, favourites.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_favoutite).getVisibility());
        assertEquals(Arrays.asList(title), texts(favourites));

        row(favourites, 0).findViewById(R.id.card).performClick();
        detail = follow(RecipesDetailActivity.class);
        heart = detail.findViewById(R.id.smallbang);
        // A recipe opened from favourites shows its heart already selected.
        assertTrue(heart.isSelected());
        heart.performClick();
        // Removing asks for confirmation first, and the positive button removes the recipe.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(heart.isSelected());
        assertTrue(column("select title from favorit").isEmpty());

        main.pause().resume();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_favoutite).getVisibility());
        assertEquals(View.GONE, favourites.getVisibility());
    }
}

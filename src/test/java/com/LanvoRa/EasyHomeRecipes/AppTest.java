package com.LanvoRa.EasyHomeRecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Does the host's part for the app under Robolectric: Picasso's provider, which no manifest merger
 * creates here, and a device with no network, so nothing leaves this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.LanvoRa.EasyHomeRecipes.com.squareup.picasso");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @After
    public void resetPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Starts the launcher with user_type already chosen, so no dialog asks, and lets it load. */
    protected ActivityController<MainActivity> startApp(String userType) throws Exception {
        prefs().edit().putString("user_type", userType).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** The first column of a query on the installed database. */
    protected List<String> column(String sql, String... args) {
        SQLiteDatabase db = app.openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);
        List<String> out = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                out.add(cursor.getString(0));
            }
        }
        db.close();
        return out;
    }

    protected static final String[] CATEGORIES = {"Breakfast", "Lunch", "Appetizers", "Soups", "Salad", "Desserts", "Drinks"};

    /** The category table that holds the recipe with this title. */
    protected String tableOf(String title) {
        for (String table : CATEGORIES) {
            if (!column("select title from " + table + " where title=?", title).isEmpty()) {
                return table;
            }
        }
        throw new AssertionError("no recipe titled " + title);
    }

    protected String typeOf(String title) {
        return column("select type from " + tableOf(title) + " where title=?", title).get(0);
    }

    /** The recipe titles that the home list shows: the slider pages built so far and the strips. */
    protected static List<String> homeTitles(MainActivity activity) {
        List<String> titles = texts(activity.findViewById(R.id.mainList));
        titles.removeAll(Arrays.asList(CATEGORIES));
        titles.removeAll(Arrays.asList("View all"));
        return titles;
    }

    /** Row `position` of a RecyclerView, as laid out. */
    protected static View row(View recyclerView, int position) {
        return ((RecyclerView) recyclerView).getLayoutManager().findViewByPosition(position);
    }

    /** Waits for the AsyncTasks queued so far, then runs the main thread's work and layout. */
    protected static void settle() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        latch.await(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts the activity that the last started intent names, as the system would. */
    protected <T extends Activity> T follow(Class<T> type) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The texts of the shown TextViews below root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Sets up the launcher screen. On a start where the file_data database does not exist yet, it
 * fills the database from the bundled file_data.sql. It then builds a three-tab pager whose
 * fragments read that database. If no user_type is stored, it asks the vegetarian question, and it
 * shows a toast when the connection check reports no internet. The database install must finish
 * before the pager is built. The user_type answer is stored in app_prefs, which the tabs read when
 * they load.
 */
package com.LanvoRa.EasyHomeRecipes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.LanvoRa.EasyHomeRecipes.Fragments.FavoriteFragment;
import com.LanvoRa.EasyHomeRecipes.Fragments.HomeFragment;
import com.LanvoRa.EasyHomeRecipes.Fragments.TipsFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Launcher. Installs the recipe database on the first start, then shows the Home, Favourites and
 * Tips tabs. The first start also asks whether the user is vegetarian.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The app_prefs store. The tabs and the tests read user_type and other keys from this same
     * file.
     */
    SharedPreferences prefs;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);

        // Every tab queries file_data, so it is installed before the pager creates them. Later
        // starts leave it alone, so the favourites stay.
        if (!getDatabasePath("file_data").exists()) {
            installDatabase();
        }

        viewPager = findViewById(R.id.pager);
        // With this behaviour only the visible tab is resumed; the other built tabs stay at
        // STARTED until they are shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            final String[] titles = {"Home", "Favourites", "Tips"};

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The fragment manager calls this only for a position it has no fragment for yet.
                // Position 0 gives Home, 1 gives Favourites, and every other position gives Tips.
                if (position == 0) {
                    return new HomeFragment();
                }
                return position == 1 ? new FavoriteFragment() : new TipsFragment();
            }

            @Override
            public int getCount() {
                // The tab count comes from titles, so a new tab needs both a title here and a
                // branch in getItem.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Only the presence of the key is checked: any stored value, whatever it is, skips the
        // dialog.
        if (!prefs.contains("user_type")) {
            askUserType();
        }

        new FBAdManager(this, getString(R.string.fb_interstitial)).createAd();

        new ConnectionChecker(this).isInternetConnectionAvailable(new ConnectionChecker.InternetCheckListener() {
            @Override
            public void onComplete(boolean isConnected) {
                if (!isConnected) {
                    // The checker calls back on its background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this, "No internet connection. Ads may not load.", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs the shipped SQL, one statement per line, in one transaction.
     */
    private void installDatabase() {
        // This call creates the file, so the exists check in onCreate skips the install on later
        // starts.
        SQLiteDatabase db = openOrCreateDatabase("file_data", MODE_PRIVATE, null);
        db.beginTransaction();
        // Each non-blank line must hold one whole statement, because a statement split over two
        // lines would reach execSQL in pieces. The reader is closed before the finally block runs.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("file_data.sql"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
            // This is reached only if every line ran. If any exception is thrown, endTransaction
            // rolls all of the statements back.
            db.setTransactionSuccessful();
        } catch (IOException e) {
            // The read failure is rethrown unchecked after the rollback and close in finally.
            throw new IllegalStateException("file_data.sql could not be read", e);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    private void askUserType() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Back and outside taps cannot dismiss the dialog, so an answer is needed to store
        // user_type; if the app exits unanswered, the next start asks again.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage("Are You Vegetarian?");
        dialogBuilder.setPositiveButton("Vegetarian", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the recreated activity already finds user_type
                // and does not ask again.
                prefs.edit().putString("user_type", "vegetarian").commit();
                // The tabs read user_type when they load, so they are loaded again.
                recreate();
            }
        });
        dialogBuilder.setNegativeButton("Non-Vegetarian", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // There is no recreate here: the tabs keep what they loaded before the answer.
                prefs.edit().putString("user_type", "non-vegetarian").commit();
            }
        });
        dialogBuilder.create().show();
    }
}

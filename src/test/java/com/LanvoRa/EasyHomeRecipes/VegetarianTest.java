/*
 * Checks that a user started as vegetarian sees only rows of type vegetarian wherever the app
 * lists recipes or tips. Expected values come straight from the database through type='vegetarian'
 * filters and are compared as sets, so order and repeats are ignored. One activity carries the
 * whole flow: the home search, back, View all on row 2 checked against Lunch with a search of its
 * own, then the tips page of the main pager.
 */
package com.LanvoRa.EasyHomeRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** With user_type vegetarian, both searches, View all and Tips keep to vegetarian rows. */
public class VegetarianTest extends AppTest {

    /**
     * Types the term into this screen's search box and, after settling, returns the texts shown in
     * its searchList.
     */
    private static List<String> search(View screen, String term) throws Exception {
        EditText box = screen.findViewById(R.id.search_edt_text);
        box.requestFocus();
        box.setText(term);
        settle();
        return texts(screen.findViewById(R.id.searchList));
    }

    @Test
    public void aVegetarianSeesOnlyVegetarianRowsInTheSearchesViewAllAndTips() throws Exception {
        MainActivity activity = startApp("vegetarian").get();
        View home = activity.findViewById(R.id.mainList).getRootView();

        // "Chick" names chickpea dishes, which are vegetarian, and chicken ones, which are not.
        List<String> expected = new ArrayList<>();
        for (String table : CATEGORIES) {
            expected.addAll(column("select title from " + table + " where title like '%Chick%' and type='vegetarian'"));
        }
        // An empty expectation would let an empty search result pass the set check, so the data
        // must hold at least one vegetarian "Chick" title.
        assertFalse(expected.isEmpty());
        assertEquals(new HashSet<>(expected), new HashSet<>(search(home, "Chick")));

        // Closes the home search before tapping View all, because that button sits on the main
        // list behind it.
        home.findViewById(R.id.search_back).performClick();
        row(activity.findViewById(R.id.mainList), 2).findViewById(R.id.view_all_btn).performClick();
        ViewAllActivity all = follow(ViewAllActivity.class);
        List<String> lunch = column("select title from Lunch where type='vegetarian'");
        assertEquals(lunch.size(), ((RecyclerView) all.findViewById(R.id.mainList)).getAdapter().getItemCount());
        assertEquals(new HashSet<>(column("select title from Lunch where title like '%Chick%' and type='vegetarian'")),
                new HashSet<>(search(all.getWindow().getDecorView(), "Chick")));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        settle();
        assertEquals(column("select Description from Tips where type='vegetarian'").size(),
                ((RecyclerView) activity.findViewById(R.id.tipsList)).getAdapter().getItemCount());
    }
}

/*
 * Opens View all from main-list row 4, which passes section "Soups". It checks that the grid holds
 * as many items as Soups has rows and that an AdView is the first child of banner_container. It
 * then searches "Potato" on that screen and expects exactly the Soups titles containing it.
 * Tapping the first result should open RecipesDetailActivity with one of those titles.
 */
package com.LanvoRa.EasyHomeRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

public class ViewAllTest extends AppTest {

    @Test
    public void viewAllShowsTheWholeCategoryWithABannerAndSearchesWithinIt() throws Exception {
        MainActivity activity = startApp("non-vegetarian").get();
        row(activity.findViewById(R.id.mainList), 4).findViewById(R.id.view_all_btn).performClick();
        ViewAllActivity all = follow(ViewAllActivity.class);

        assertEquals("Soups", all.getIntent().getStringExtra("section"));
        RecyclerView grid = all.findViewById(R.id.mainList);
        assertEquals(column("select title from Soups").size(), grid.getAdapter().getItemCount());
        assertTrue(((ViewGroup) all.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        // "Potato" names appetizers too; the search keeps to Soups.
        EditText box = all.findViewById(R.id.search_edt_text);
        box.requestFocus();
        box.setText("Potato");
        settle();
        RecyclerView results = all.findViewById(R.id.searchList);
        List<String> expected = column("select title from Soups where title like '%Potato%'");
        // Compared as sets, so the order of the results and any repeated titles do not matter.
        assertEquals(new HashSet<>(expected), new HashSet<>(texts(results)));

        row(results, 0).findViewById(R.id.card).performClick();
        RecipesDetailActivity detail = follow(RecipesDetailActivity.class);
        // Only membership is checked, since which title comes first depends on the order of the
        // results.
        assertTrue(expected.contains(detail.getIntent().getStringExtra("title")));
    }
}

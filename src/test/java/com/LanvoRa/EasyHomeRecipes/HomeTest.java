/*
 * Checks the Home tab against the installed database: the slider holds one recipe per category,
 * and each of the seven strips holds six recipes of its own category. Strip picks saved in prefs
 * are reused on the same day and drawn again on a later day. Focusing search swaps the strips for
 * a grid of matches, and back restores them. Each test starts MainActivity through AppTest with
 * user_type preset, so no dialog interrupts.
 */
package com.LanvoRa.EasyHomeRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class HomeTest extends AppTest {

    /**
     * Row 0 of mainList is the slider, so strip n is row n; for example, strip 1 is Breakfast.
     */
    private static List<String> stripTitles(MainActivity activity, int strip) {
        return texts(row(activity.findViewById(R.id.mainList), strip).findViewById(R.id.section_list));
    }

    @Test
    public void homeShowsOneSliderRecipePerCategoryAndSixUnderEachCategoryName() throws Exception {
        MainActivity activity = startApp("non-vegetarian").get();
        View home = activity.findViewById(R.id.mainList);

        ViewPager slider = (ViewPager) ((ViewGroup) row(home, 0)).getChildAt(0);
        // texts reads only pages that exist and are shown, so all seven pages are kept built
        // before the titles are read.
        slider.setOffscreenPageLimit(7);
        settle();
        List<String> sliderCategories = new ArrayList<>();
        for (String title : texts(slider)) {
            sliderCategories.add(tableOf(title));
        }
        assertEquals(new HashSet<>(Arrays.asList(CATEGORIES)), new HashSet<>(sliderCategories));
        // Together with the set check, a count of 7 means exactly one slider recipe per category
        // with none repeated.
        assertEquals(7, sliderCategories.size());

        for (int strip = 1; strip <= 7; strip++) {
            String category = CATEGORIES[strip - 1];
            assertEquals(category, ((TextView) row(home, strip).findViewById(R.id.section_name)).getText().toString());
            List<String> titles = stripTitles(activity, strip);
            // Six distinct titles means no recipe repeats within a strip.
            assertEquals(6, new HashSet<>(titles).size());
            for (String title : titles) {
                assertEquals(title, category, tableOf(title));
            }
        }
    }

    @Test
    public void picksAreReplayedOnTheSameDayAndDrawnAnewOnALaterDay() throws Exception {
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        // With today's date stored, the app takes Breakfast's picks from prefs instead of drawing
        // new ones.
        prefs().edit().putString("ShuffelDate", today).putString("Breakfast", "1,2,3,4,5,6,").commit();
        MainActivity sameDay = startApp("non-vegetarian").get();
        // HomeFragment reads the rows last first.
        List<String> rows = column("select title from Breakfast order by rowid desc");
        // Picks 1 to 6 index the reversed rows, so they are rows.get(1) through rows.get(6), which
        // is subList(1, 7).
        assertEquals(rows.subList(1, 7), stripTitles(sameDay, 1));

        // Any earlier date makes the start draw new picks and store today's date.
        prefs().edit().putString("ShuffelDate", "31/12/2020").commit();
        MainActivity later = startApp("non-vegetarian").get();

        assertEquals(today, prefs().getString("ShuffelDate", null));
        String picks = prefs().getString("Breakfast", null);
        assertNotEquals("1,2,3,4,5,6,", picks);
        List<String> expected = new ArrayList<>();
        for (String pick : picks.split(",")) {
            // Each stored pick is an index into the rows read last first; for example, pick 0 is
            // the last inserted row.
            expected.add(rows.get(Integer.parseInt(pick)));
        }
        assertEquals(expected, stripTitles(later, 1));
        // The stored value looks like "a,b,c,d,e,f,g,". split drops the empty string after the
        // trailing comma, which leaves 7 picks, one per slider page.
        assertEquals(7, prefs().getString("SliderArray", "").split(",").length);
    }

    @Test
    public void searchSwapsTheStripsForAGridOfMatchesFromEveryCategoryAndBackRestoresThem() throws Exception {
        MainActivity activity = startApp("non-vegetarian").get();
        View strips = activity.findViewById(R.id.mainList);
        View grid = activity.findViewById(R.id.searchList);
        View back = activity.findViewById(R.id.search_back);
        EditText box = activity.findViewById(R.id.search_edt_text);

        // Focus alone makes the swap; no text is needed yet.
        box.requestFocus();
        assertEquals(View.GONE, strips.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());

        box.setText("lemon");
        // settle lets the search's background query finish before the grid is read.
        settle();
        List<String> expected = new ArrayList<>();
        for (String table : CATEGORIES) {
            expected.addAll(column("select title from " + table + " where title like '%lemon%'"));
        }
        // Lemon desserts and lemonades: matches from more than one category.
        assertEquals(Set.of("Desserts", "Drinks"), expected.stream().map(this::tableOf).collect(Collectors.toSet()));
        // The comparison uses sets, so the grid's order does not matter.
        assertEquals(new HashSet<>(expected), new HashSet<>(texts(grid)));

        back.performClick();
        settle();
        assertEquals(View.VISIBLE, strips.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        // Back also clears the search box.
        assertEquals("", box.getText().toString());
    }
}

/*
 * Drives the tips tab end to end with a non-vegetarian user: it moves the main pager to page 2 and
 * checks that the tips list holds as many rows as the Tips table, read newest rowid first. It then
 * taps the third row and expects TipsFullActivity's pager to open at that same index. Next it
 * pages to the fourth tip and taps its share button. The page helper looks among the pager's
 * attached children by their text rather than by index, and throws AssertionError when no page
 * shows the tip.
 */
package com.LanvoRa.EasyHomeRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class TipsTest extends AppTest {

    /** The page of the pager that shows this tip. */
    private static View page(ViewPager pager, String tip) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.viewtext)).getText().toString().equals(tip)) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + tip);
    }

    @Test
    public void tipsAreNumberedAndATapOpensThemFullScreenAtThatTipToShare() throws Exception {
        MainActivity activity = startApp("non-vegetarian").get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        settle();

        // TipsFragment lists the rows last first.
        List<String> tips = column("select Description from Tips order by rowid desc");
        RecyclerView list = activity.findViewById(R.id.tipsList);
        assertEquals(tips.size(), list.getAdapter().getItemCount());
        View third = row(list, 2);
        // Row index 2 is the third row, so its number reads "3." and its text is entry 2 of the
        // descending list.
        assertEquals(Arrays.asList("3.", tips.get(2)), texts(third));

        third.findViewById(R.id.cardView).performClick();
        TipsFullActivity full = follow(TipsFullActivity.class);
        ViewPager pager = full.findViewById(R.id.pager);
        // The full-screen pager starts at the tapped row's position, so tip indexes match the
        // list's.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        settle();

        page(pager, tips.get(3)).findViewById(R.id.button3).performClick();
        // The share button starts a chooser, so the test unwraps the intent inside it and checks
        // that one for a plain-text ACTION_SEND.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Try My App"));
    }
}

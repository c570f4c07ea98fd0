/*
 * Shows the tips from the description extra in a pager and opens it at the position extra.
 */
package com.LanvoRa.EasyHomeRecipes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.LanvoRa.EasyHomeRecipes.Adapters.FullScreenTipsAdapter;

/**
 * Pages through the tips sent by TipsListAdapter, one per page, opened at the tapped one.
 */
public class TipsFullActivity extends AppCompatActivity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_full);

        String[] description = getIntent().getStringArrayExtra("description");
        // With no position extra the pager opens at the first tip, index 0.
        int position = getIntent().getIntExtra("position", 0);

        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FullScreenTipsAdapter(this, description));
        // This must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter or no pages.
        viewPager.setCurrentItem(position);
    }
}

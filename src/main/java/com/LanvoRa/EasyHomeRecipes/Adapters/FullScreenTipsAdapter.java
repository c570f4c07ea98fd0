/*
 * Supplies ViewPager pages, one per string in the description array. instantiateItem inflates a
 * page, shows the string in a bold font loaded from the app's assets, and wires a share button
 * that opens a chooser with a fixed plain-text message. It then attaches the page to the
 * container. The inflated view itself is the key object returned to the pager, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.LanvoRa.EasyHomeRecipes.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.LanvoRa.EasyHomeRecipes.R;

public class FullScreenTipsAdapter extends PagerAdapter {

    private Activity _activity;
    private LayoutInflater inflater;
    private String[] description;

    Cursor db_cursor;
    SQLiteDatabase db_connect;
    Bitmap bitmap;
    boolean savePermission;

    // constructor
    public FullScreenTipsAdapter(Activity activity,
                                 String[] description) {
        this._activity = activity;
        this.description = description;
    }

    @Override
    public int getCount() {
        // The page count follows the array length, so an empty array gives a pager with no pages.
        return this.description.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes the root of the viewpager layout is a LinearLayout. Any other root type
        // would throw ClassCastException here and in destroyItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = _activity
                .getLayoutInflater();

        View viewLayout = inflater.inflate(R.layout.viewpager, container,
                false);

        TextView text = viewLayout.findViewById(R.id.viewtext);
        // createFromAsset loads the font file each time a page is instantiated. If the asset is
        // missing, the call throws.
        text.setTypeface(Typeface.createFromAsset(this._activity.getAssets(), "fonts/amaranth_bold.otf"));
        text.setText(description[position]);

        Button share = viewLayout.findViewById(R.id.button3);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SEND with a text/plain type, wrapped in createChooser, lets the user pick
                // any app that accepts shared text each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Try My App" +
                                "https://play.google.com/store?hl=en");
                _activity.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });


        // The pager expects instantiateItem to attach the page itself. Returning the view without
        // adding it would leave the page blank.
        container.addView(viewLayout);

        return viewLayout;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);

    }

}

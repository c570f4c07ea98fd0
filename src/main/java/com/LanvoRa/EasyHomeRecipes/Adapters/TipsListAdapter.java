/*
 * Displays tip texts in a RecyclerView, one numbered card per array entry, and opens
 * TipsFullActivity when an item is tapped. The adapter keeps the host Activity and the string
 * array. onCreateViewHolder inflates tips_list_items, and the ViewHolder looks up its views and
 * applies a bold font from assets. onBindViewHolder fills in the number and the HTML-rendered text
 * for one position. Each tap passes the whole array plus the tapped index, so the full screen gets
 * every tip and knows which one to start on.
 */
package com.LanvoRa.EasyHomeRecipes.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.R;
import com.LanvoRa.EasyHomeRecipes.TipsFullActivity;

public class TipsListAdapter extends RecyclerView.Adapter<TipsListAdapter.ViewHolder> {

    /**
     * Host activity, used to build and start the Intent and to read the font file from its assets.
     */
    Activity context;
    /**
     * Tip bodies as HTML strings; the array length is the item count, and entry i is shown as item
     * i+1.
     */
    String[] description;
    View view;

    public TipsListAdapter(Activity context, String[] description) {
        this.context = context;
        this.description = description;
    }

    @Override
    public TipsListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tips_list_items, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Numbering is 1-based: position 0 shows "1." and position 4 shows "5.".
        viewHolder.number_txt.setText(position + 1 + ".");

        // API 24 and later take a mode flag for parsing; older releases only have the
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.directions_txt.setText(Html.fromHtml(description[position],Html.FROM_HTML_MODE_COMPACT));
        }
        else {
            viewHolder.directions_txt.setText(Html.fromHtml(description[position]));
        }

        // The card, its inner layout and the text view get identical listeners, so a tap anywhere
        // on the item opens the full view at this position.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TipsFullActivity.class);
                intent.putExtra("description", description);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TipsFullActivity.class);
                intent.putExtra("description", description);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        viewHolder.directions_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TipsFullActivity.class);
                intent.putExtra("description", description);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // An empty array gives zero rows.
        return description.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        CardView cardView;
        LinearLayout linearLayout;
        public TextView directions_txt, number_txt;

        public ViewHolder(View itemView) {

            super(itemView);
            directions_txt = itemView.findViewById(R.id.directions_txt);
            number_txt = itemView.findViewById(R.id.number_txt);

            // The font file is read from assets each time a holder is created, and only the tip
            // text uses it; the number keeps the layout's font.
            Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), "fonts/amaranth_bold.otf");
            directions_txt.setTypeface(myCustomFont);

            cardView = itemView.findViewById(R.id.cardView);
            linearLayout = itemView.findViewById(R.id.linearlayout1);
        }

    }
}

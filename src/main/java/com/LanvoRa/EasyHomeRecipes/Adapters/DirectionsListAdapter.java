/*
 * Fills a RecyclerView with recipe direction steps, one row per array entry. onCreateViewHolder
 * inflates a row, the ViewHolder looks up its two text views once, and onBindViewHolder writes a
 * step number and that step's HTML-formatted text into them.
 */
package com.LanvoRa.EasyHomeRecipes.Adapters;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.R;

public class DirectionsListAdapter extends RecyclerView.Adapter<DirectionsListAdapter.ViewHolder> {
    String[] directions;
    Activity context;
    View view;

    public DirectionsListAdapter(Activity context, String[] directions) {
        this.context = context;
        this.directions = directions;
    }


    @Override
    public DirectionsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.directions_list_items, parent, false);

        return new DirectionsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DirectionsListAdapter.ViewHolder holder, final int position) {

        // Positions start at zero, so the shown number is position plus one, and the first row
        // reads "1".
        holder.number_txt.setText(String.valueOf(position+1));

        // Both branches parse the entry's HTML tags into styled text rather than showing them raw.
        // Only the call form differs, because the overload that takes flags exists only from API
        // 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.directions_txt.setText(Html.fromHtml(directions[position], Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            holder.directions_txt.setText(Html.fromHtml(directions[position])); // or for older api
        }

    }

    @Override
    public int getItemCount() {
        // The array must be non-null. An empty array simply gives an empty list.
        return directions.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView directions_txt;
        public TextView number_txt;

        public ViewHolder(View itemView) {
            super(itemView);

            directions_txt = itemView.findViewById(R.id.directions_txt);
            number_txt = itemView.findViewById(R.id.number_txt);
        }

    }
}

/*
 * Fills a RecyclerView with one row per ingredient string and renders each string's HTML markup as
 * styled text. The array passed at construction sets the row count through its length. Each row's
 * position indexes into that array.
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

public class IngredientsListAdapter extends RecyclerView.Adapter<IngredientsListAdapter.ViewHolder> {

    String[] ingredients;
    Activity context;
    View view;


    public IngredientsListAdapter(Activity context, String[] ingredients) {
        this.context = context;
        this.ingredients = ingredients;

    }


    @Override
    public IngredientsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ingredient_list_items, parent, false);


        return new IngredientsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IngredientsListAdapter.ViewHolder holder, final int position) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Compact mode separates block-level elements with single line breaks. The older call
            // has no flags argument.
            holder.tv_ingredients.setText(Html.fromHtml(ingredients[position], Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            holder.tv_ingredients.setText(Html.fromHtml(ingredients[position])); // or for older api
        }

    }

    @Override
    public int getItemCount() {
        // A non-null array is required here. An empty one shows no rows.
        return ingredients.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_ingredients;

        public ViewHolder(View itemView) {
            super(itemView);

            // This id must match the one declared in the row layout. Otherwise findViewById
            // returns null and onBindViewHolder throws.
            tv_ingredients = itemView.findViewById(R.id.ingridients_txt);

        }

    }
}

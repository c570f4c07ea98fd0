package com.LanvoRa.EasyHomeRecipes.Adapters;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.R;

/**
 * Shows one row per string in nutrition, and each string is parsed as HTML, so markup in the
 * data becomes formatting. The array must not be null, because getItemCount reads its length.
 */
public class NutritionListAdapter extends RecyclerView.Adapter<NutritionListAdapter.ViewHolder> {

    Activity context;
    View view;
    String[] nutrition;

public class ViewHolder extends RecyclerView.ViewHolder {


    public TextView tv_nutrition;

    public ViewHolder(View view) {
        super(view);

        tv_nutrition = view.findViewById(R.id.ingridients_txt);



    }
}
    public NutritionListAdapter(Activity context, String[] nutrition) {
        this.context = context;

        this.nutrition = nutrition;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The layout is inflated without attaching it to the parent; RecyclerView attaches the row
        // itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_list_items, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The flags overload of Html.fromHtml exists from API 24. The list-item separator flag
        // puts each list entry on its own line, and compact mode keeps the other blocks tight.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tv_nutrition.setText(Html.fromHtml(nutrition[position], Html.FROM_HTML_MODE_COMPACT| Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        }else{// older versions have no flags overload
            holder.tv_nutrition.setText(Html.fromHtml(nutrition[position]));
        }

    }

    @Override
    public int getItemCount() {
        return nutrition.length;
    }

}

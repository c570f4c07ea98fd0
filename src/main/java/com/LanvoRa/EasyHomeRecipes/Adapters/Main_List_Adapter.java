/*
 * Builds a home list whose first row is an auto-cycling image slider and whose other rows are
 * horizontal section carousels. getItemViewType marks position 0 as type 0, onCreateViewHolder
 * inflates the matching layout, and the ViewHolder finds only that type's views. On bind, the
 * slider is fed from the last dataList entry. Row n (n ≥ 1) shows entry n − 1 under
 * section_names[n − 1], with a button that opens ViewAllActivity for that section.
 */
package com.LanvoRa.EasyHomeRecipes.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.MainDataModel;
import com.LanvoRa.EasyHomeRecipes.R;
import com.LanvoRa.EasyHomeRecipes.SectionsDataModel;
import com.LanvoRa.EasyHomeRecipes.ViewAllActivity;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class Main_List_Adapter extends RecyclerView.Adapter<Main_List_Adapter.ViewHolder>{


    Activity context;
    ArrayList<MainDataModel> dataList;
    LinearLayoutManager linearLayout;
    /**
     * Names are read by row position minus one, so their order must follow the order of sections
     * in dataList. The chosen name is also sent as the "section" extra, which ViewAllActivity uses
     * as the table to query.
     */
    String[] section_names = new  String[] {"Breakfast", "Lunch", "Appetizers", "Soups", "Salad", "Desserts", "Drinks"};


    public Main_List_Adapter(Activity context, ArrayList<MainDataModel> dataList) {

        this.context=context;
        this.dataList=dataList;

    }


    @Override
    public Main_List_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        if(viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_slider_item,parent,false);
            return new Main_List_Adapter.ViewHolder(view, viewType);
        }

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_items, parent, false);

        return new Main_List_Adapter.ViewHolder(view,viewType);

    }

    @Override
    public void onBindViewHolder(@NonNull final Main_List_Adapter.ViewHolder holder, final int position) {

        // Position 0 is type 0, so only holder.sliderView is set on this holder and the section
        // views are null.
        if(position == 0) {

            // the last entry of the data list feeds the slider
            ArrayList<SectionsDataModel> sliderData = dataList.get(dataList.size() -1).getAllItemsInSection();

            // A new SliderAdapter is built every time row 0 is bound, so the slider always
            // reflects the current last entry.
            final SliderAdapter adapter = new SliderAdapter(context,sliderData);
            holder.sliderView.setSliderAdapter(adapter);
            holder.sliderView.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation by using SliderLayout.IndicatorAnimations. :WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE and SWAP!!
            holder.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            holder.sliderView.setAutoCycleDirection(0);
            holder.sliderView.setIndicatorSelectedColor(Color.WHITE);
            holder.sliderView.setIndicatorUnselectedColor(Color.GRAY);
            holder.sliderView.setScrollTimeInSec(4);
            holder.sliderView.startAutoCycle();

        }

        else {

            // A fresh LinearLayoutManager is needed per bind because a layout manager can belong
            // to only one RecyclerView. The field just keeps the latest one.
            linearLayout = new LinearLayoutManager(context);
            linearLayout.setOrientation(RecyclerView.HORIZONTAL);

            holder.section_list.setLayoutManager(linearLayout);
            holder.section_list.setNestedScrollingEnabled(false);
            holder.section_list.setHasFixedSize(true);



            // The offset of one skips the slider row, so row 1 binds dataList entry 0 and section
            // name 0.
            ArrayList<SectionsDataModel> singleSectionItems = dataList.get(position - 1).getAllItemsInSection();
            Section_List_Adapter Adapter = new Section_List_Adapter(context, singleSectionItems);
            holder.section_list.setAdapter(Adapter);

            holder.section_name.setText(section_names[position - 1]);

            holder.view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, ViewAllActivity.class);
                    // The listener captures the final position argument, so it sends the name of
                    // the row that was bound.
                    intent.putExtra("section", section_names[position - 1]);
                    context.startActivity(intent);

                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types exist: the slider at position 0 and sections everywhere else.
        if (position == 0)
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. With eight entries there are eight rows: row 0 takes its
        // slider from entry 7, and rows 1–7 show entries 0–6 with the seven section names.
        return dataList != null ? dataList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView section_list;
        public TextView section_name;
        public TextView view_all;
        SliderView sliderView;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            // Fields are filled by type, so a holder only has the views its layout contains.
            if(viewType == 0)
                sliderView = itemView.findViewById(R.id.imageSlider);

            else {
                section_name = itemView.findViewById(R.id.section_name);
                view_all = itemView.findViewById(R.id.view_all_btn);
                section_list = itemView.findViewById(R.id.section_list);
            }
        }
    }


    class OnImageClickListener implements View.OnClickListener {

        int _postion;

        // constructor
        public OnImageClickListener(int position) {
            this._postion = position;
        }
        @Override
        public void onClick(View v) {


        }
    }
}

/*
 * Shows a list of recipe cards whose picture and name come from SectionsDataModel entries, and a
 * tap on the picture opens RecipesDetailActivity with that recipe's fields. Each row's position
 * selects both the list entry and the index into that entry's arrays. Binding stores the current
 * model in the shared sectionsDataModel field, and the click listener reads that field when the
 * tap happens rather than keeping its own copy. Taps update the "ad_count" preference that the
 * search and slider adapters also use. From a count of 3, a loaded interstitial is shown first and
 * the recipe opens when the ad is dismissed.
 */
package com.LanvoRa.EasyHomeRecipes.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.FBAdManager;
import com.LanvoRa.EasyHomeRecipes.R;
import com.LanvoRa.EasyHomeRecipes.RecipesDetailActivity;
import com.LanvoRa.EasyHomeRecipes.SectionsDataModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Section_List_Adapter extends RecyclerView.Adapter<Section_List_Adapter.ViewHolder> {

    Activity context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    ArrayList<SectionsDataModel> data;
    View view;


    /**
     * Holds the count for the current tap only and is refreshed from preferences on each tap.
     */
    int count;

    String[] names;
    /**
     * Written by every bind and read by every click listener, so at any moment it holds the model
     * of the row that was bound most recently.
     */
    SectionsDataModel sectionsDataModel;

    public Section_List_Adapter(Activity context, ArrayList<SectionsDataModel> data){

        this.context = context;
        this.data = data;

    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView catImage;
        TextView catNames_txt;
        /**
         * One Picasso.get() handle per holder, reused on each BindHolder call.
         */
        Picasso picasso = Picasso.get();
        public ViewHolder(View view) {
            super(view);

            catImage = view.findViewById(R.id.pic_items);
            catNames_txt = view.findViewById(R.id.catNamea_txt);
        }

        /**
         * Sets the picture and the name. fit() scales the image to the measured view, and
         * centerCrop() crops whatever overflows.
         */
        public void BindHolder(String image_url,String title) {

            picasso.load(image_url).fit().centerCrop().into(catImage);
            catNames_txt.setText(title);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_items,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

     sectionsDataModel = data.get(position);
        // Position is used twice: first to pick the data entry, then to pick the element inside
        // that entry's pic and title arrays. For example, row 2 shows data.get(2).getPic()[2].
        holder.BindHolder(sectionsDataModel.getPic()[position],sectionsDataModel.getTitle()[position]);

    // Each bind attaches a new listener that carries this row's position and replaces any listener
    // left from the view's earlier use.
    holder.catImage.setOnClickListener( new Section_List_Adapter.OnImageClickListener(position));// setting on click listener to the item image

    }

    class OnImageClickListener implements View.OnClickListener{

        int _postion;

        /**
         * Initialised when the listener is constructed, using the outer adapter's context.
         */
        SharedPreferences prefs = context.getSharedPreferences("app_prefs", Activity.MODE_PRIVATE);

        int array_position;

        // constructor
        public OnImageClickListener(int position){

            this._postion = position;
        }

        @Override
        public void onClick(View v) {

            // Worked example: a stored 4 becomes 5. If no ad is loaded, the recipe opens directly
            // and 5 is stored, so every later tap checks for an ad again.
            count = prefs.getInt("ad_count", 0);

            count++;

            SharedPreferences.Editor editor = prefs.edit();

            InterstitialAd interstitialAd = FBAdManager.getAd();

            // From the third counted click on, a loaded interstitial is shown instead of opening
            // the recipe directly. Without one, the recipe opens at once.
            if (count >= 3 && interstitialAd != null && interstitialAd.isAdLoaded()) {

                interstitialAd.show();

                interstitialAd.setAdListener(new InterstitialAdExtendedListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        // Reuses the editor created for the tap, and writing 0 here restarts the
                        // count after an ad has been displayed.
                        editor.putInt("ad_count", 0);
                        editor.commit();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        // Indexes the model held in the shared field at this moment, using the
                        // position captured when the listener was created.
                        Intent intent = new Intent(context, RecipesDetailActivity.class);

                        intent.putExtra("title", sectionsDataModel.getTitle()[_postion]);
                        intent.putExtra("time", sectionsDataModel.getTime()[_postion]);
                        intent.putExtra("pic", sectionsDataModel.getPic()[_postion]);
                        intent.putExtra("servings", sectionsDataModel.getServings()[_postion]);
                        intent.putExtra("ingredients", sectionsDataModel.getIngredients()[_postion]);
                        intent.putExtra("directions", sectionsDataModel.getDirections()[_postion]);
                        intent.putExtra("nutrition", sectionsDataModel.getNutrition()[_postion]);
                        intent.putExtra("type", sectionsDataModel.getType()[_postion]);
                        intent.putExtra("total_time", sectionsDataModel.getTotal_time()[_postion]);
                        intent.putExtra("position", _postion);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialActivityDestroyed() {

                    }

                    @Override
                    public void onRewardedAdCompleted() {

                    }

                    @Override
                    public void onRewardedAdServerSucceeded() {

                    }

                    @Override
                    public void onRewardedAdServerFailed() {

                    }
                });
            } else {
                // Below the threshold or without a loaded ad, the recipe opens immediately with
                // the same ten extras as the dismissal path.
                Intent intent = new Intent(context, RecipesDetailActivity.class);

                intent.putExtra("title", sectionsDataModel.getTitle()[_postion]);
                intent.putExtra("time", sectionsDataModel.getTime()[_postion]);
                intent.putExtra("pic", sectionsDataModel.getPic()[_postion]);
                intent.putExtra("servings", sectionsDataModel.getServings()[_postion]);
                intent.putExtra("ingredients", sectionsDataModel.getIngredients()[_postion]);
                intent.putExtra("directions", sectionsDataModel.getDirections()[_postion]);
                intent.putExtra("nutrition", sectionsDataModel.getNutrition()[_postion]);
                intent.putExtra("type", sectionsDataModel.getType()[_postion]);
                intent.putExtra("total_time", sectionsDataModel.getTotal_time()[_postion]);
                intent.putExtra("position", _postion);
                context.startActivity(intent);
            }

            // Runs on both paths. commit() stores the incremented count synchronously.
            editor.putInt("ad_count", count);
            editor.commit();

        }
    }



    @Override
    public int getItemCount() {
        // Returns zero rows for a null list instead of throwing.
        return (data != null) ? data.size():0;
    }

}

/*
 * Lists search results as cards, each with a title and a picture loaded by Picasso, and a tap on a
 * card opens RecipesDetailActivity with that row's recipe fields. The nine parallel arrays are
 * read at the same adapter position, and the row count comes from titleSearch alone, so every
 * array must be at least that long. Taps share a counter stored as "ad_count" in the "app_prefs"
 * preferences, which is the same key the section and slider adapters use, so a tap in any of them
 * moves the one count. Once the count reaches 3 and a loaded interstitial exists, the ad is shown
 * and the recipe opens only after the ad is dismissed.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.FBAdManager;
import com.LanvoRa.EasyHomeRecipes.R;
import com.LanvoRa.EasyHomeRecipes.RecipesDetailActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.squareup.picasso.Picasso;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {

    /**
     * Used both to start the detail activity and to read the shared preferences.
     */
    Activity context;
    View view;
    /**
     * Parallel arrays, where index i of each array describes the same recipe.
     */
    String[] titleSearch,picSearch,timeSearch,servingsSearch, typeSearch,ingredientsSearch,directionsSearch,nutritionSearch,total_timeSearch;

    /**
     * Holds the count for the current tap only, because every tap reloads it from preferences
     * before using it.
     */
    int count;

public class ViewHolder extends RecyclerView.ViewHolder {


    public TextView tv_title;
    public ImageView pic;
    CardView cardView;

    public ViewHolder(View view) {
        super(view);

        tv_title = view.findViewById(R.id.title_txt);
        pic = view.findViewById(R.id.pic_items);
        cardView = view.findViewById(R.id.card);
    }
}
    /**
     * The argument order differs from the field order, with pictures passed last after nutrition,
     * so positional callers must follow this order.
     */
    public SearchListAdapter(Activity context, String[] titleSearch,String[] timeSearch,String[] total_timeSearch,String[] servingsSearch,String[] typeSearch,String[] ingredientsSearch,String[] directionsSearch,String[] nutritionSearch, String[] picSearch){

        this.context = context;

        this.titleSearch = titleSearch;
        this.picSearch = picSearch;
        this.timeSearch = timeSearch;
        this.total_timeSearch = total_timeSearch;
        this.servingsSearch = servingsSearch;
        this.typeSearch = typeSearch;
        this.ingredientsSearch = ingredientsSearch;
        this.directionsSearch = directionsSearch;
        this.nutritionSearch = nutritionSearch;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_items, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Fetched on each bind and captured by the click listener below, so the listener reads the
        // stored count at tap time rather than at bind time.
        SharedPreferences prefs = context.getSharedPreferences("app_prefs", Activity.MODE_PRIVATE);


        holder.tv_title.setText(titleSearch[position]);
        // fit() waits until the image view is measured and scales the picture to its bounds, and
        // centerCrop() then fills the view and crops the overflow.
        Picasso.get().load(picSearch[position]).fit().centerCrop().into(holder.pic);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Worked example: a stored 2 becomes 3 here. With a loaded ad, the ad is shown.
                // Without one, the recipe opens directly and 3 is stored, so the next tap tries
                // again with 4.
                count = prefs.getInt("ad_count", 0);

                count++;

                SharedPreferences.Editor editor = prefs.edit();

                InterstitialAd interstitialAd = FBAdManager.getAd();

                // From the third counted click on, a loaded interstitial is shown instead of
                // opening the recipe directly. Without one, the recipe opens at once.
                if (count >= 3 && interstitialAd != null && interstitialAd.isAdLoaded()) {

                     // On this path the recipe opens only through the dismissal callback below,
                     // not directly.
                     interstitialAd.show();

                     interstitialAd.setAdListener(new InterstitialAdExtendedListener() {
                         @Override
                         public void onInterstitialDisplayed(Ad ad) {

                             // Storing 0 once the ad is displayed means the next ad needs three
                             // more taps.
                             SharedPreferences.Editor editor = prefs.edit();
                             editor.putInt("ad_count", 0);
                             editor.commit();
                         }

                         @Override
                         public void onInterstitialDismissed(Ad ad) {

                             // Puts the same ten extras as the direct path below, so when a field
                             // is added both lists must be changed together.
                             Intent intent = new Intent(context, RecipesDetailActivity.class);


                             intent.putExtra("title", titleSearch[position]);
                             intent.putExtra("time", timeSearch[position]);
                             intent.putExtra("pic", picSearch[position]);
                             intent.putExtra("servings", servingsSearch[position]);
                             intent.putExtra("ingredients", ingredientsSearch[position]);
                             intent.putExtra("directions", directionsSearch[position]);
                             intent.putExtra("nutrition", nutritionSearch[position]);
                             intent.putExtra("type", typeSearch[position]);
                             intent.putExtra("total_time", total_timeSearch[position]);
                             intent.putExtra("position", position);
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

                }

                else {
                // This is the path taken below the threshold or when no ad is loaded, and it
                // starts the recipe immediately.
                Intent intent = new Intent(context, RecipesDetailActivity.class);
                intent.putExtra("title",titleSearch[position]);
                intent.putExtra("time",timeSearch[position]);
                intent.putExtra("pic",picSearch[position]);
                intent.putExtra("servings",servingsSearch[position]);
                intent.putExtra("ingredients",ingredientsSearch[position]);
                intent.putExtra("directions",directionsSearch[position]);
                intent.putExtra("nutrition",nutritionSearch[position]);
                intent.putExtra("type",typeSearch[position]);
                intent.putExtra("total_time",total_timeSearch[position]);
                intent.putExtra("position",position);
                context.startActivity(intent);
                }

                // Runs on both paths and stores the incremented count. commit() writes
                // synchronously before returning.
                editor.putInt("ad_count", count);
                editor.commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Only titleSearch sets the row count, and the other arrays are indexed up to this length.
        return titleSearch.length;
    }

}

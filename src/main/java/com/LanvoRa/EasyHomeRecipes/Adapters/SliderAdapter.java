/*
 * Feeds an auto image slider with one page per SectionsDataModel entry, and each page shows a
 * title and a picture loaded by Picasso. Tapping a page's frame opens RecipesDetailActivity with
 * that recipe's fields. The fields come from the entry at the page's position and from the element
 * at that same index in the entry's arrays. Taps increment the "ad_count" counter in the
 * "app_prefs" preferences, which the list adapters also use. From a value of 3, a loaded
 * interstitial is shown and the recipe opens once the ad is dismissed. The preference counter is
 * the only state that lasts from one tap to the next.
 */
package com.LanvoRa.EasyHomeRecipes.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.LanvoRa.EasyHomeRecipes.FBAdManager;
import com.LanvoRa.EasyHomeRecipes.R;
import com.LanvoRa.EasyHomeRecipes.RecipesDetailActivity;
import com.LanvoRa.EasyHomeRecipes.SectionsDataModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

        /**
         * Used to start the detail activity and to read the shared preferences.
         */
        private Context context;
        /**
         * May be null, in which case getCount reports no pages.
         */
        ArrayList<SectionsDataModel> data;

        /**
         * Holds the count for the current tap only, because it is reloaded from preferences before
         * each use.
         */
        int count;


public SliderAdapter(Context context,ArrayList<SectionsDataModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // No parent is passed, so the inflated view is not attached here, and the layout root's
        // layout params are not applied by this call.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // Declared final and local, so each page's listener keeps the model that was bound with
        // it.
        final SectionsDataModel sectionsDataModel = data.get(position);

        // Title and picture both use position twice: first to pick the entry, then to index that
        // entry's arrays.
        viewHolder.textViewDescription.setText(sectionsDataModel.getTitle()[position]);
        // Fetched on each bind and captured by the listener, so the stored count is read at tap
        // time.
        SharedPreferences prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);


        // No fit() or crop is applied here, so scaling is left to the image view's own settings.
        Picasso.get().load(sectionsDataModel.getPic()[position]).into(viewHolder.imageViewBackground);

        viewHolder.main_frame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Worked example: a stored 2 becomes 3. With a loaded ad, the ad is shown and the
                // recipe waits for dismissal. Otherwise the recipe opens and 3 is stored.
                count = prefs.getInt("ad_count", 0);

                count++;

                SharedPreferences.Editor editor = prefs.edit();

                InterstitialAd interstitialAd = FBAdManager.getAd();

                // From the third counted click on, a loaded interstitial is shown instead of
                // opening the recipe directly. Without one, the recipe opens at once.
                if (count >= 3 && interstitialAd != null && interstitialAd.isAdLoaded()) {

                    interstitialAd.show();

                    interstitialAd.setAdListener(new InterstitialAdExtendedListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                            // Uses the same editor as the tap, and writing 0 restarts the
                            // three-tap count once the ad is displayed.
                            editor.putInt("ad_count", 0);
                            editor.commit();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            // Puts ten extras, the same set as the direct path below, so the two
                            // lists must be kept matching.
                            Intent intent = new Intent(context, RecipesDetailActivity.class);

                            intent.putExtra("title", sectionsDataModel.getTitle()[position]);
                            intent.putExtra("time", sectionsDataModel.getTime()[position]);
                            intent.putExtra("pic", sectionsDataModel.getPic()[position]);
                            intent.putExtra("servings", sectionsDataModel.getServings()[position]);
                            intent.putExtra("ingredients", sectionsDataModel.getIngredients()[position]);
                            intent.putExtra("directions", sectionsDataModel.getDirections()[position]);
                            intent.putExtra("total_time", sectionsDataModel.getTotal_time()[position]);
                            intent.putExtra("nutrition", sectionsDataModel.getNutrition()[position]);
                            intent.putExtra("type", sectionsDataModel.getType()[position]);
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
                } else {
                    // Taken below the threshold or when no ad is loaded, this path opens the
                    // recipe at once.
                    Intent intent = new Intent(context, RecipesDetailActivity.class);

                    intent.putExtra("title", sectionsDataModel.getTitle()[position]);
                    intent.putExtra("time", sectionsDataModel.getTime()[position]);
                    intent.putExtra("pic", sectionsDataModel.getPic()[position]);
                    intent.putExtra("servings", sectionsDataModel.getServings()[position]);
                    intent.putExtra("ingredients", sectionsDataModel.getIngredients()[position]);
                    intent.putExtra("directions", sectionsDataModel.getDirections()[position]);
                    intent.putExtra("total_time", sectionsDataModel.getTotal_time()[position]);
                    intent.putExtra("nutrition", sectionsDataModel.getNutrition()[position]);
                    intent.putExtra("type", sectionsDataModel.getType()[position]);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }

                // Reached on both paths, this stores the incremented value with a synchronous
                // commit().
                editor.putInt("ad_count", count);
                editor.commit();

            }
        });

    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return (data != null) ? data.size(): 0;
    }

    /**
     * Holds a page's views, and main_frame is the view that receives the tap listener.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        FrameLayout main_frame;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);

            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            main_frame = itemView.findViewById(R.id.main_frame);
            this.itemView = itemView;
        }
    }

}

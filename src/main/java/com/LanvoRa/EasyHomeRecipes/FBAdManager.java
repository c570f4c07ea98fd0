/*
 * Creates and starts loading a Facebook interstitial ad for an activity and placement ID. The ad
 * is kept in a static field, so other code can reach it through getAd.
 */
package com.LanvoRa.EasyHomeRecipes;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

public class FBAdManager {

    Activity activity;
    String placementID;
    private static InterstitialAd interstitialAd;

    FBAdManager(Activity activity, String placementID){
        this.activity = activity;
        this.placementID = placementID;

    }

    void createAd(){
        interstitialAd = new InterstitialAd(activity, placementID);
        interstitialAd.loadAd();
    }

    /**
     * Returns null until createAd has run, and otherwise the ad from the latest createAd call.
     */
    public static InterstitialAd getAd(){
        return interstitialAd;
    }
}

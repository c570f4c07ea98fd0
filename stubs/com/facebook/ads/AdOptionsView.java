// Stand-in for the ad service (com.facebook.ads, not served here): no ads are fetched or shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view where the ad choices icon would be. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}

// Stand-in for the ad service (com.facebook.ads, not served here): no ads are fetched or shown.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    /** In dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}

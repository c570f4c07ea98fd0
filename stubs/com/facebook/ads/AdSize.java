// Stand-in for the ad service (com.facebook.ads, not served here): no ads are fetched or shown.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}

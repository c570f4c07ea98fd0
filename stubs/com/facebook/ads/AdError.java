// Stand-in for the ad service (com.facebook.ads, not served here): no ads are fetched or shown.
package com.facebook.ads;

/** Handed to onError; the stand-in never fails. */
public class AdError {
}

// Stand-in for the ad service (com.facebook.ads, not served here): no ads are fetched or shown.
package com.facebook.ads;

/** An ad of any kind, as handed to the listeners. */
public interface Ad {
}

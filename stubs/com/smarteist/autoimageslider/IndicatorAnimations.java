// Small working replacement for com.smarteist.autoimageslider (not served here).
package com.smarteist.autoimageslider;

/** The stand-in's dots switch colour without an animation, whichever is chosen. */
public enum IndicatorAnimations {
    WORM
}

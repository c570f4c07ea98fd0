// Small working replacement for com.smarteist.autoimageslider (not served here).
package com.smarteist.autoimageslider;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum SliderAnimations implements ViewPager.PageTransformer {
    /** Fades the pages in and out as they slide. */
    SIMPLETRANSFORMATION {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        }
    }
}

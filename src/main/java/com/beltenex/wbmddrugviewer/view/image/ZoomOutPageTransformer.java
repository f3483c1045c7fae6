/*
 * ViewPager calls transformPage for each page with its offset from the centre (0 when centred, ±1
 * one page away); the page's scale and alpha follow from that offset.
 */
package com.beltenex.wbmddrugviewer.view.image;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink (to 85%) and fade (to 50%) as they slide away from the middle of the pager.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // For example, at position 0.1 the scale is 0.9 and the alpha is 0.5 + 0.05/0.15 × 0.5 ≈
        // 0.67; from |position| 0.15 outward both stay at their minimum.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}

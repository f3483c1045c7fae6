/*
 * Makes the scroll view's vertical scroll offset readable from outside the view.
 */
package com.welrafen.wbmddirectory.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that tells how far its content is scrolled, for scroll-depth analytics.
 */
public class OffSetNestedScrollView extends NestedScrollView {

    public OffSetNestedScrollView(Context context) {
        super(context);
    }

    public OffSetNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OffSetNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The vertical offset of the content in pixels, as the scroll bar measures it.
     */
    public int getComputedVerticleScrollOffset() {
        // computeVerticalScrollOffset is protected in View, so this public wrapper is what other
        // classes call to read the offset.
        return computeVerticalScrollOffset();
    }
}

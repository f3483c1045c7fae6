/*
 * Stand-in for MPAndroidChart's ViewPortHandler (library not served here): the chart's content
 * area in pixels and how far the content is scrolled.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();

    /** Horizontal scroll of the content in pixels: 0 at the start, negative once scrolled right. */
    protected float mTransX = 0f;

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public float getTransX() {
        return mTransX;
    }

    public void setTransX(float transX) {
        mTransX = transX;
    }

    // Bounds checks allow one pixel for rounding.
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1f;
    }

    public boolean isInBoundsY(float y) {
        return mContentRect.top <= y + 1f && mContentRect.bottom >= y - 1f;
    }
}

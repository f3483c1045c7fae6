/*
 * Stand-in for MPAndroidChart's Transformer (library not served here): maps chart values to
 * pixels of the content area for one y axis.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    protected final Matrix mMatrixValueToPx = new Matrix();

    private float mXMin;
    private float mYMin;
    private float mScaleX = 1f;
    private float mScaleY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Fits the value window [xMin, xMin + xRange] x [yMin, yMin + yRange] into the content area. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        RectF content = mViewPortHandler.getContentRect();
        mXMin = xMin;
        mYMin = yMin;
        mScaleX = xRange > 0f ? content.width() / xRange : 1f;
        mScaleY = yRange > 0f ? content.height() / yRange : 1f;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.setTranslate(-xMin, -yMin);
        mMatrixValueToPx.postScale(mScaleX, -mScaleY);
        mMatrixValueToPx.postTranslate(content.left, content.bottom);
    }

    public Matrix getValueToPixelMatrix() {
        return mMatrixValueToPx;
    }

    /** Turns the x, y value pairs in pts into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // The library also applies the viewport's zoom and scroll matrix; this stub ignores
            // getTransX and any scaling, so scrolled content is placed as if unscrolled.
            pts[i] = content.left + (pts[i] - mXMin) * mScaleX;
            pts[i + 1] = content.bottom - (pts[i + 1] - mYMin) * mScaleY;
        }
    }
}

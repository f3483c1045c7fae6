/*
 * Pairs a bitmap with a separately supplied original width and height, so callers can keep the
 * pre-sampling size. Nothing checks these numbers against the bitmap's own dimensions.
 */
package com.beltenex.android.util;

import android.graphics.Bitmap;

public class BitmapSampled {

    private Bitmap mBitmap;
    private int mOriginalWidth;
    private int mOriginalHeight;

    public BitmapSampled(Bitmap bitmap, int originalWidth, int originalHeight) {
        mBitmap = bitmap;
        mOriginalWidth = originalWidth;
        mOriginalHeight = originalHeight;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getOriginalWidth() {
        return mOriginalWidth;
    }

    public int getOriginalHeight() {
        return mOriginalHeight;
    }

}

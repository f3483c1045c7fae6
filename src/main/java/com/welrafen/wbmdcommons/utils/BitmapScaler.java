/*
 * Scales a bitmap to a target height and derives the width from the same factor.
 */
package com.welrafen.wbmdcommons.utils;

import android.graphics.Bitmap;

/**
 * Resizes bitmaps keeping their aspect ratio.
 */
public class BitmapScaler {

    /**
     * The bitmap scaled to the given height, its width in proportion.
     */
    public static Bitmap scaleToFitHeight(Bitmap bitmap, int height) {
        float factor = height / (float) bitmap.getHeight();
        // For example, 400x200 scaled to height 100 gives 200x100; Math.max keeps a very narrow
        // result at least 1 px wide.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)), height, true);
    }
}

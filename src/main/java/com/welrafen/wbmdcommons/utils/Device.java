/*
 * Reads the screen's pixel size and density from the context's display metrics, and converts
 * between dp and pixels.
 */
package com.welrafen.wbmdcommons.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in dp, for sizing images requested from the image server.
 */
public class Device {

    /**
     * The screen width in dp times factor, e.g. 360 dp and 1.2 give 432.
     */
    public static int getDeviceWidthInDp(Context context, float factor) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates: 1080 px at density 3.0 gives 360 dp, and times 1.2 gives 432.
        return (int) (metrics.widthPixels / metrics.density * factor);
    }

    /**
     * The screen height in dp times factor.
     */
    public static int getDeviceHeightInDp(Context context, float factor) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density * factor);
    }

    public static float dpToPixel(float dp, Context context) {
        // The inverse of the dp division above: 10 dp at density 2.5 gives 25 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

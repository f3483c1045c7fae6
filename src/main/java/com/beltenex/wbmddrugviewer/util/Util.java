/*
 * Static helpers for the drug viewer: unit conversion, connectivity, device class and share-list
 * ordering.
 */
package com.beltenex.wbmddrugviewer.util;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Helpers of the drug viewer and the share lists: dp to pixels, connectivity, the app's package,
 * phone or tablet, and the order of the apps a share list offers.
 */
public class Util {

    /**
     * Scales by the display density, so 16dp at a density of 2.0 gives 32 pixels.
     */
    public static float convertDpToPixel(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The same conversion with the arguments swapped.
     */
    public static float dpToPixel(Context context, int dp) {
        return convertDpToPixel(dp, context);
    }

    public static boolean checkInternet(Context context) {
        return NetworkUtil.isOnline(context);
    }

    public static String getApplicationPackage(Context context) {
        // A null context gives null rather than throwing.
        return context == null ? null : context.getPackageName();
    }

    /**
     * A phone's smallest screen width is under 600dp.
     */
    public static boolean isPhone() {
        // Reads the system resources, so it needs no context.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600;
    }

    /**
     * The package names once each, in alphabetical order, so a share list keeps the same order.
     */
    public static List<String> orderPackages(List<String> packageNames) {
        // The LinkedHashSet drops duplicates before sorting, so [b, a, b] becomes [a, b].
        List<String> ordered = new ArrayList<>(new LinkedHashSet<>(packageNames));
        Collections.sort(ordered);
        return ordered;
    }

    /**
     * The first of the share targets that belongs to the package, or null.
     */
    public static ResolveInfo getResInfoForPackage(List<ResolveInfo> shareInfos, String selectedPackage) {
        for (ResolveInfo info : shareInfos) {
            // Null entries and entries without activityInfo are skipped.
            if (info != null && info.activityInfo != null && selectedPackage.equals(info.activityInfo.packageName)) {
                return info;
            }
        }
        return null;
    }
}

/*
 * Sends debug, info and warning messages to Android's Log under one fixed tag, so all of the SDK's
 * output can be filtered together.
 */
package com.prisadex.advertising;

import android.util.Log;

/**
 * The ad SDK's log, under the tag PrisadexSDK.
 */
public final class SdkLog {
    private static final String TAG = "PrisadexSDK";

    private SdkLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}

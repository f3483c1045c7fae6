/*
 * Captures the manufacturer with the model, and the Android release string, as constants once when
 * the class loads; the private constructor prevents instances.
 */
package com.prisadex.advertising;

import android.os.Build;

/**
 * The device and Android version the ad server is told about.
 */
public final class SdkInfo {
    public static final String ANDROID_DEVICE = Build.MANUFACTURER + " " + Build.MODEL;
    public static final String ANDROID_VERSION = Build.VERSION.RELEASE;

    private SdkInfo() {
    }
}

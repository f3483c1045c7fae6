package com.welrafen.wbmddrugscommons;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Helpers for the drug tests. Retrofit picks where it delivers callbacks from java.vm.name: on a
 * device ("Dalvik") the main thread, on a plain JVM the network thread. Robolectric runs on a JVM,
 * so the tests name Dalvik while Retrofit first loads, and the drug screens get their results on
 * the main thread as on a device (OkHttp is loaded first, under the real name).
 */
public final class DrugsTestSupport {

    private DrugsTestSupport() {
    }

    public static void deliverRetrofitCallbacksOnMainThread() throws Exception {
        new okhttp3.OkHttpClient();
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, DrugsTestSupport.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    /** Creates Picasso's provider, which gives Picasso.get() its context, as the app's start does. */
    public static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.beltenex.android.com.squareup.picasso");
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}

/*
 * Reads the TrackingURL asset of a native custom format ad, splits it into URLs and requests each
 * one in the background.
 */
package com.welrafen.ads.analytics

import android.util.Log
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.globals.runInBackground
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Calls the third-party tracking URLs a native ad carries in its TrackingURL asset (several are
 * separated by commas or spaces), once per ad.
 */
class AnalyticsTrackingHandler(private val client: OkHttpClient = OkHttpClient()) {

    companion object {
        const val TRACKING_URL_ASSET = "TrackingURL"
        private const val TAG = "AdTracking"
    }

    fun handleTrackingUrls(nativeCustomFormatAd: NativeCustomFormatAd) {
        val urls = nativeCustomFormatAd.getText(TRACKING_URL_ASSET)?.toString()
            ?.split(',', ' ', '\n')?.map { it.trim() }?.filter { it.startsWith("http") }.orEmpty()
        if (urls.isEmpty()) return
        runInBackground({
            urls.forEach { url ->
                try {
                    // Closed unread to free the connection; a failing URL is only logged and the
                    // rest are still called.
                    client.newCall(Request.Builder().url(url).build()).execute().close()
                } catch (e: Exception) {
                    Log.w(TAG, "Tracking call failed: $url", e)
                }
            }
        }, true)
    }
}

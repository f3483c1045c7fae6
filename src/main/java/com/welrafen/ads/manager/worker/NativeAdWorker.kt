/*
 * Handles each received native custom format ad: it first hands the ad to a lazily created
 * analytics tracking handler for its tracking URLs, then, if the request is a home feed ad, sends
 * a native home ad impression action tagged with the page number.
 */
package com.welrafen.ads.manager.worker

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.analytics.AnalyticsTrackingHandler
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData
import com.welrafen.ads.extensions.sendAction
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.manager.IAdManagerEventListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.Features
import com.welrafen.ads.model.WBMDAdRequest

internal class NativeAdWorker: IAdManagerEventListener, Features {

    /**
     * Built on first use, so a worker that never receives a native ad never creates a handler.
     */
    private val analyticsTrackingHandler by lazy { AnalyticsTrackingHandler() }

    override fun onNativeCustomAdReceived(
        adRequest: WBMDAdRequest,
        nativeCustomFormatAd: NativeCustomFormatAd,
        adContainer: AdContainer
    ) {
        // Handle Tracking Urls
        handleTrackingUrls(nativeCustomFormatAd)

        // It's a home feed ad then track the impression
        if (isHomeFeedAd(adRequest)) {
            val pageNo = adRequest.adParams.adParams?.get("pg") ?: "0"
            // Example: a "pg" value of "3" gives "3-p"; a missing adParams map or "pg" key gives
            // "0-p".
            val pageNumber: String = "$pageNo-p"
            AdSettings.shared.sendAction(WBMDAdsAnalyticsEventData.buildNativeHomeAdImpression(pageNumber))
        }
    }

    private fun handleTrackingUrls(nativeCustomFormatAd: NativeCustomFormatAd) = analyticsTrackingHandler.handleTrackingUrls(nativeCustomFormatAd)
}

/*
 * Watches banner responses and, when the returned size counts as a blocker, records a manual
 * impression once per request. The request's impression state flow is the gate: the first blocker
 * response moves it from None to Processing, and later ones return early. The listener is never
 * called here.
 */
package com.welrafen.ads.manager.worker

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welrafen.ads.globals.runInMain
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.manager.IAdManagerEventListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.Features
import com.welrafen.ads.model.WBMDAdImpressionState
import com.welrafen.ads.model.WBMDAdRequest

/**
 * BlockerSizeWorker
 *
 * Worker for handling the Blocker size ad
 */
class BlockerSizeWorker : IAdManagerEventListener, Features {
    val tag = "BLOCKER_SIZE_WORKER"

    override fun onBannerAdReceived(
        adRequest: WBMDAdRequest,
        adView: AdManagerAdView,
        adContainer: AdContainer,
        listener: IAdListener,
        context: Context
    ) {
        // A view that reports no size is ignored.
        val adSize = adView.adSize ?: return
        if (isBlockerAd(adSize)) {
            handle(adRequest, adView, context)
        }
    }
    private fun handle(
        adRequest: WBMDAdRequest,
        adView: AdManagerAdView,
        context: Context
    ) {
        // Only the first blocker ad response for a request gets processed
        if (adRequest.impressionStateFlow.value != WBMDAdImpressionState.None) return
        // The state changes before the impression is posted, so a response checked after this line
        // returns early.
        adRequest.impressionStateFlow.value = WBMDAdImpressionState.Processing
        Log.d(tag, "Processing")
        // The manual impression is recorded on the main thread.
        runInMain {
            adView.recordManualImpression()
        }
    }
}

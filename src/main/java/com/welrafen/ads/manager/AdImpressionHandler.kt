/*
 * Drives an ad request's impression state: the first handle call moves it from None to Processing,
 * then a main-thread coroutine watches the state flow until it reaches Recorded.
 */
package com.welrafen.ads.manager

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welrafen.ads.model.WBMDAdImpressionState
import com.welrafen.ads.model.WBMDAdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

internal class AdImpressionHandler {
    private val wbmdAdScope = CoroutineScope(Dispatchers.Main)
    internal val tag = "AD_IMPRESSION_HANDLER"

    fun handle(adRequest: WBMDAdRequest, adView: AdManagerAdView, context: Context) {

        // Any state but None means this request was already handled, so repeat calls do nothing.
        if (adRequest.impressionStateFlow.value != WBMDAdImpressionState.None)
            return

        adRequest.impressionStateFlow.value = WBMDAdImpressionState.Processing
        Log.d(tag, "Processing")

        wbmdAdScope.launch {
            adRequest.impressionStateFlow.collectLatest {
                when (it) {
                    WBMDAdImpressionState.Recorded -> {
                        // Collecting a state flow never ends by itself, so the job is cancelled
                        // once Recorded arrives.
                        coroutineContext.job.cancel()
                        Log.d(tag, "Finished")
                    }
                    else -> {
                        // Each non-Recorded state, starting with Processing, shows the ad view as
                        // a short Toast.
                        Toast(context).apply {
                            view = adView
                            duration = Toast.LENGTH_SHORT
                        }.show()
                        Log.d(tag, "Shown")
                    }
                }
            }
        }
    }
}

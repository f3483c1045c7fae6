/*
 * Turns the callback-based AdManager.loadAd into a suspend call that resumes with the container on
 * the first of onAdLoaded or onAdFailed.
 */
package com.welrafen.ads.compose

import android.content.Context
import com.welrafen.ads.IAdParams
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Loads the ad of a composable: the container comes back loaded, or failed when there is none.
 */
class AdViewModel(private val adManager: AdManager = AdManager()) {

    suspend fun loadAd(context: Context, adParams: IAdParams): AdContainer =
        suspendCancellableCoroutine { continuation ->
            adManager.loadAd(context, adParams, object : IAdListener {
                override fun onAdLoaded(adContainer: AdContainer) {
                    // The isActive check stops a late or second callback from resuming again,
                    // which would throw.
                    if (continuation.isActive) continuation.resume(adContainer)
                }

                override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                    // A failure resumes normally rather than throwing, and errorCode is dropped.
                    if (continuation.isActive) continuation.resume(adContainer)
                }
            })
        }
}

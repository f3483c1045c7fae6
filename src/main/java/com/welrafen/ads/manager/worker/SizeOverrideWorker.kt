/*
 * Handles each received banner ad by reading the view's current ad size; when convertIfNeeded
 * returns a size, that size is set as the view's only ad size, otherwise the view stays unchanged.
 */
package com.welrafen.ads.manager.worker

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.manager.IAdManagerEventListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.Features
import com.welrafen.ads.model.WBMDAdRequest

internal class SizeOverrideWorker : IAdManagerEventListener, Features {

    override fun onBannerAdReceived(
        adRequest: WBMDAdRequest,
        adView: AdManagerAdView,
        adContainer: AdContainer,
        listener: IAdListener,
        context: Context
    ) {
        // A null adSize skips the whole step, so no conversion is attempted.
        adView.adSize?.let { adSize ->
            // Replace the received size with its converted form, if any
            convertIfNeeded(adSize)?.let {
                adView.setAdSizes(it)
            }
        }
    }
}

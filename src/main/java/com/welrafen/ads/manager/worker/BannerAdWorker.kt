/*
 * Reports each received banner to the listener exactly once, choosing between two paths by the
 * Features check. For the man-ad case the container and request go to the handler and the listener
 * gets a new loaded container instead of the received one. Otherwise a dismiss-analytics callback
 * is attached for sticky adhesive positions before the original container is passed on.
 */
package com.welrafen.ads.manager.worker

import android.content.Context
import com.welrafen.ads.analytics.MLink
import com.welrafen.ads.analytics.MModule
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData
import com.welrafen.ads.extensions.sendAction
import com.welrafen.ads.handlers.ManAdHandler
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.manager.IAdManagerEventListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.AdStatus
import com.welrafen.ads.model.Features
import com.welrafen.ads.model.WBMDAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.core.component.KoinComponent

/**
 * BannerAdWorker
 *
 * Worker for handling banner ads
 */
class BannerAdWorker : IAdManagerEventListener, Features, KoinComponent {
    private val manAdHandler: ManAdHandler by lazy { ManAdHandler() }

    override fun onBannerAdReceived(
        adRequest: WBMDAdRequest,
        adView: AdManagerAdView,
        adContainer: AdContainer,
        listener: IAdListener,
        context: Context
    ) = if (isHandledAsManAd(adRequest, adView, adContainer)) {
        // The handler runs before the listener is told the ad loaded.
        manAdHandler.handleManAd(adContainer, adRequest)
        // A fresh container with loaded status and a null second argument is reported, so the
        // received container does not reach the listener on this path.
        listener.onAdLoaded(
            AdContainer(
                AdStatus.loaded,
                null
            )
        )
    } else {
        setAdHeaderCloseClickedEvent(adContainer, adRequest)
        listener.onAdLoaded(adContainer)
    }

    private fun setAdHeaderCloseClickedEvent(adContainer: AdContainer, adRequest: WBMDAdRequest) {
        // Only positions that the Features check treats as sticky adhesive get the close callback.
        // When the container has no ad, nothing is registered.
        if (isStickyAdhesiveAdPos(adRequest.adParams.pos)) {
            adContainer.ad?.setAdHeaderCloseClickedEvent {
                // On a header close click, sends a dismiss action tagged with the sticky adhesive
                // module and the request's ad params.
                AdSettings.shared.sendAction(
                    WBMDAdsAnalyticsEventData.build(
                        adRequest.adParams,
                        MModule.STICKY_ADHESIVE.value,
                        MLink.DISMISS_LINK.value
                    )
                )
            }
        }
    }
}

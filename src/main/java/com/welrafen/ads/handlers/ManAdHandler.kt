/*
 * Shows an ad in a title-less Dialog over the currently active activity. The ad's view is wrapped
 * in a FrameLayout with debugging attached. The ad header's close button dismisses the dialog, and
 * cancelling the dialog sends an analytics action.
 */
package com.welrafen.ads.handlers

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.FrameLayout
import com.welrafen.ads.analytics.MLink
import com.welrafen.ads.analytics.MModule
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData
import com.welrafen.ads.debug.AdDebugBinder
import com.welrafen.ads.extensions.sendAction
import com.welrafen.ads.manager.ActivityProvider
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.WBMDAdRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ManAdHandler : KoinComponent {

    private val activityProvider: ActivityProvider by inject()
    private val adDebugBinder: AdDebugBinder by inject()

    fun handleManAd(adContainer: AdContainer, adRequest: WBMDAdRequest) {
        showPopupAdView(adContainer, adRequest)
    }

    private fun showPopupAdView(adContainer: AdContainer?, adRequest: WBMDAdRequest) {
        // If there is no active activity, adDialog is null and every later dialog call below is
        // skipped.
        val adDialog = activityProvider.getActiveActivity()?.let {
            Dialog(it)
        }
        adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The active activity is looked up a second time, and content is set only when this lookup
        // returns one.
        activityProvider.getActiveActivity()?.let {
            setContentView(adDialog, adContainer, it)
        }

        // The ad is closed through dismiss, which does not fire the cancel listener, so this path
        // sends no analytics event.
        adContainer?.ad?.setAdHeaderCloseClickedEvent {
            adDialog?.dismiss()
        }

        adDialog?.setOnCancelListener {
            // Reports the background-close module with the dismiss link, using the request's ad
            // parameters.
            AdSettings.shared.sendAction(
                WBMDAdsAnalyticsEventData.build(
                    adRequest.adParams,
                    MModule.MAN_AD_BG_CLOSE.value,
                    MLink.DISMISS_LINK.value
                )
            )
        }
        adDialog?.show()
    }

    private fun setContentView(adDialog: Dialog?, adContainer: AdContainer?, activity: Activity) {
        // A null container, ad or view leaves the dialog with no content, but it is still shown.
        val adView = adContainer?.ad?.adView(activity)
        adView?.let {
            val container = FrameLayout(it.context)
            container.addView(adView)
            // Debugging is bound to the wrapping container so it sits alongside the ad view.
            adDebugBinder.setupAdDebugging(adContainer, container, it)
            adDialog?.setContentView(container)
        }
    }
}

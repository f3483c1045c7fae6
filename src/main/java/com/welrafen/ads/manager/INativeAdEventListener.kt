/*
 * Default tap handling for native ads, used by every implementation that doesn't override it. Each
 * method acts on the platform directly: performClick on the ad, or an ACTION_VIEW intent for a
 * URL.
 */
package com.welrafen.ads.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.extensions.sendAction
import com.welrafen.ads.nativecustomformat.model.SponsoredEpisodeModel
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData

/**
 * Taps on a native ad. The default reports the click to the ad, opens a link in the browser and
 * sends its analytics action; an app overrides what it handles itself.
 */
interface INativeAdEventListener {

    fun onNativeAdTapped(nativeCustomFormatAd: NativeCustomFormatAd, assetClickKey: String?) {
        // A missing asset key is passed as an empty string, since performClick takes a non-null
        // name.
        nativeCustomFormatAd.performClick(assetClickKey ?: "")
    }

    fun onAdditionalLinkTapped(
        context: Context?,
        nativeCustomFormatAd: NativeCustomFormatAd,
        url: String?,
        analyticsEventData: WBMDAdsAnalyticsEventData?
    ) {
        // The analytics action is sent even when the link can't be opened. It is skipped without
        // error when configure hasn't run.
        analyticsEventData?.let { AdSettings.sharedOrNull?.sendAction(it) }
        if (context != null && !url.isNullOrEmpty()) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
            // Application. A null context or a null or empty url opens nothing.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun onSponsoredEpisodeAdTapped(context: Context, model: SponsoredEpisodeModel) {
        // An empty audioUrl does nothing. The model's links and analytics data aren't used by this
        // default.
        if (model.audioUrl.isNotEmpty()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.audioUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/*
 * Reads the manufacturer ad's text assets once, at construction, and records the impression at the
 * same time. onServiceTapped picks the route for a tap: an app event through the onAppEvent
 * callback when the ad names one, otherwise the listener's ad tap with the CTAText asset key. The
 * companion holds the asset keys.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.extensions.string
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.nativecustomformat.WBMDCustomNativeAdFormatSupport

/**
 * The manufacturer services ad: a title, a body and a button that sends the ad's app event to the
 * app (or opens the ad when it has none).
 */
class WBMDManufacturerAdViewModel(
    override val nativeCustomFormatAd: NativeCustomFormatAd,
    private val onAppEvent: (String, String) -> Unit,
    override val listener: INativeAdEventListener?
) : WBMDNativeAdBaseViewModel(), WBMDCustomNativeAdFormatSupport {

    companion object {
        const val AdLabel = "AdLabel"
        const val Title = "Title"
        const val Body = "Body"
        const val CTAText = "CTAText"
        const val AppEventName = "AppEventName"
        const val AppEventInfo = "AppEventInfo"
    }

    override var assetClickKey: String? = CTAText
    val adLabel: String = nativeCustomFormatAd.string(AdLabel)
    val title: String = nativeCustomFormatAd.string(Title)
    val body: String = nativeCustomFormatAd.string(Body)
    val ctaText: String = nativeCustomFormatAd.string(CTAText)
    private val appEventName: String = nativeCustomFormatAd.string(AppEventName)
    private val appEventInfo: String = nativeCustomFormatAd.string(AppEventInfo)

    /**
     * This runs when the view model is constructed, before any view shows it, and each new view
     * model for the same ad calls recordImpression again.
     */
    init {
        nativeCustomFormatAd.recordImpression()
    }

    fun onServiceTapped() {
        if (appEventName.isNotEmpty()) {
            // appEventInfo is passed even when empty, and the listener isn't told in this branch.
            onAppEvent(appEventName, appEventInfo)
        } else {
            listener?.onNativeAdTapped(nativeCustomFormatAd, assetClickKey)
        }
    }
}

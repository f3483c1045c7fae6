/*
 * Draws the inter-scroller ad with the JSON UI view and names the bundled asset to use when the
 * ad's own JSON UI is empty.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.manager.INativeAdEventListener

/**
 * The inter-scroller ad, drawn from its JSON UI (or the shipped one when it sends none).
 */
internal class WBMDNativeInterScrollerAdViewModel(
    nativeCustomFormatAd: NativeCustomFormatAd,
    listener: INativeAdEventListener?
) : WBMDNativeJsonUIAdViewModel(nativeCustomFormatAd, listener) {
    override val fallbackAssetFilename: String = "interscroller_ad.json"
}

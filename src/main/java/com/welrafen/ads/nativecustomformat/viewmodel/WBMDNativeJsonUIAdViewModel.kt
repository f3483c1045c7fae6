/*
 * Serves as the base view model for native custom format ads whose layout comes from a JSON UI
 * asset. At construction it reads that asset into jsonUI and records one impression. Taps are
 * forwarded to the listener with the click key "Title", and subclasses must name a fallback asset
 * file.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.extensions.string
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.nativecustomformat.WBMDCustomNativeAdFormatSupport
import com.welrafen.ads.nativecustomformat.model.WBMDNativeJsonUIAdModel

abstract class WBMDNativeJsonUIAdViewModel(
    final override val nativeCustomFormatAd: NativeCustomFormatAd,
    override val listener: INativeAdEventListener?
) : WBMDNativeAdBaseViewModel(), WBMDCustomNativeAdFormatSupport {

    override var assetClickKey: String? = "Title"

    abstract val fallbackAssetFilename: String
    /**
     * This is a var, so the JSON read from the ad can be replaced after construction.
     */
    var jsonUI: String = nativeCustomFormatAd.string(WBMDNativeJsonUIAdModel.JsonUI)

    init {
        nativeCustomFormatAd.recordImpression()
    }

    fun onNativeAdViewTapped() {
        listener?.onNativeAdTapped(nativeCustomFormatAd, assetClickKey)
    }

}

/*
 * Holds the large graphic ad's image drawable, read once at construction, and records the
 * impression at construction too. A tap goes to the listener with the Image asset key as the
 * clicked asset; with no listener the tap is dropped.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.nativecustomformat.WBMDCustomNativeAdFormatSupport
import com.welrafen.ads.nativecustomformat.model.WBMDNativeConnectAdModel

/**
 * The large graphic native connect ad: the ad's image, tapped as a whole.
 */
class WBMDNativeConnectLargeGraphicAdViewModel(
    override val nativeCustomFormatAd: NativeCustomFormatAd,
    override val listener: INativeAdEventListener?
) : WBMDNativeAdBaseViewModel(), WBMDCustomNativeAdFormatSupport {

    override var assetClickKey: String? = WBMDNativeConnectAdModel.Image
    /**
     * This is null when the ad has no image asset.
     */
    val image: Drawable? = nativeCustomFormatAd.getImage(WBMDNativeConnectAdModel.Image)?.drawable

    init {
        nativeCustomFormatAd.recordImpression()
    }

    fun onNativeAdViewTapped() {
        listener?.onNativeAdTapped(nativeCustomFormatAd, assetClickKey)
    }
}

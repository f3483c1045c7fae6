/*
 * Reads the text ad's assets once, at construction, using the keys of WBMDNativeConnectAdModel,
 * and records the impression at the same time. The visibility flags are fixed at construction from
 * whether the body and job code are empty, and a tap reports the Title asset key to the listener.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.extensions.string
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.nativecustomformat.WBMDCustomNativeAdFormatSupport
import com.welrafen.ads.nativecustomformat.model.WBMDNativeConnectAdModel

/**
 * The text native ad: label, title, body and job code, each shown only when the ad has it.
 */
class WBMDNativeTextAdViewModel(
    override val nativeCustomFormatAd: NativeCustomFormatAd,
    override val listener: INativeAdEventListener?
) : WBMDNativeAdBaseViewModel(), WBMDCustomNativeAdFormatSupport {

    override var assetClickKey: String? = WBMDNativeConnectAdModel.Title
    val adLabel: String = nativeCustomFormatAd.string(WBMDNativeConnectAdModel.AdLabel)
    val title: String = nativeCustomFormatAd.string(WBMDNativeConnectAdModel.Title)
    val body: String = nativeCustomFormatAd.string(WBMDNativeConnectAdModel.Body)
    /**
     * An empty body gives false, which the view turns into GONE.
     */
    val bodyVisibility: Boolean = body.isNotEmpty()
    val jobCode: String = nativeCustomFormatAd.string(WBMDNativeConnectAdModel.JobCode)
    val jobCodeVisibility: Boolean = jobCode.isNotEmpty()

    init {
        nativeCustomFormatAd.recordImpression()
    }

    fun onNativeAdViewTapped() {
        listener?.onNativeAdTapped(nativeCustomFormatAd, assetClickKey)
    }
}

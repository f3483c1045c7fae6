/*
 * Implemented by native ad view models, so views and tap handling can reach the ad. The listener
 * and the click key may both be null.
 */
package com.welrafen.ads.nativecustomformat

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.manager.INativeAdEventListener

/**
 * A native ad's view model: its ad, who handles its taps, and the asset a tap reports.
 */
interface WBMDCustomNativeAdFormatSupport {
    val nativeCustomFormatAd: NativeCustomFormatAd
    val listener: INativeAdEventListener?
    val assetClickKey: String?
}

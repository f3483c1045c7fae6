/*
 * Routes a loaded NativeCustomFormatAd to the builder for its custom format type, then hands the
 * resulting container to the completion callback. A missing format id, or a type with no branch
 * here, yields null. Every branch but one builds synchronously and reports through the single call
 * at the end. The formulary builder calls back on its own.
 */
package com.welrafen.ads.nativecustomformat

import android.content.Context
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.IAppEventListener
import com.welrafen.ads.manager.INativeAdEventListener

class WBMDNativeAdAssembler {

    companion object {

        fun nativeAdView(nativeCustomFormatAd: NativeCustomFormatAd, posValue: String, context: Context, appEventListener: IAppEventListener?, nativeAdEventListener: INativeAdEventListener?, completion: (NativeCustomFormatAdDataContainer?) -> Unit) {
            // A null format id ends the call at once with a null result, before any type lookup.
            val customFormatId = nativeCustomFormatAd.customFormatId
            if (customFormatId == null) {
                completion(null)
                return
            }

            // Types not listed in the when fall to the empty else branch, so container stays null.
            val customFormatType = NativeCustomFormatAdType.findSupportedAdType(customFormatId)
            var container: NativeCustomFormatAdDataContainer? = null

            when (customFormatType) {
                NativeCustomFormatAdType.NATIVE_CONNECT -> container = WBMDNativeAdBuilder.createNativeConnectAd(nativeCustomFormatAd, posValue, context, nativeAdEventListener)
                NativeCustomFormatAdType.SPONSORED_EPISODE -> container = WBMDNativeAdBuilder.createSponsoredEpisodeAd(nativeCustomFormatAd, context, nativeAdEventListener)
                NativeCustomFormatAdType.FUNDED_DRIVER -> container = WBMDNativeAdBuilder.createFundedDriverAd(nativeCustomFormatAd, posValue, context, nativeAdEventListener)
                NativeCustomFormatAdType.HEADLINE -> container = WBMDNativeAdBuilder.createTextAd(nativeCustomFormatAd, posValue, context, nativeAdEventListener)
                NativeCustomFormatAdType.FORMULARY_AD -> {
                    // The formulary builder reports its result through the completion itself
                    WBMDNativeAdBuilder.createFormularyAd(nativeCustomFormatAd, posValue, context, nativeAdEventListener) { container ->
                        completion(container)
                    }
                    // Returning here skips the final completion call, which would otherwise report
                    // a second, null result.
                    return
                }

                NativeCustomFormatAdType.INSTREAM_VIDEO -> container = WBMDNativeAdBuilder.createVideoAd(nativeCustomFormatAd, context, nativeAdEventListener)
                NativeCustomFormatAdType.INTERSCROLLER_AD -> container = WBMDNativeAdBuilder.createInterScrollerAd(nativeCustomFormatAd, context, nativeAdEventListener)
                // Only the manufacturer builder receives appEventListener; every other builder
                // gets only the native ad listener.
                NativeCustomFormatAdType.MANUFACTURER_SERVICES -> container = WBMDNativeAdBuilder.createManufacturerAd(nativeCustomFormatAd, context, appEventListener, nativeAdEventListener)
                else -> {
                }
            }
            // This is reached on every path except the null-id exit and the formulary branch, so
            // completion runs once per call.
            completion(container)
        }
    }
}

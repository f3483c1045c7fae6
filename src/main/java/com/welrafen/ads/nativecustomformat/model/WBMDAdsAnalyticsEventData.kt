package com.welrafen.ads.nativecustomformat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.adlibrary.constants.AdParameterKeys
import com.welrafen.ads.IAdParams
import com.welrafen.ads.analytics.MModule
import com.welrafen.ads.nativecustomformat.NativeCustomFormatAdType
import com.welrafen.ads.utils.extentions.string
import kotlinx.parcelize.Parcelize

/* Model class for holding Event Data - Such as mmodule, mlink, exitURL, linkText */
@Parcelize
data class WBMDAdsAnalyticsEventData(var mlink: String?, var mmodule: String?, var exitURL: String?, var linkText: String?, var pvid: String? = null) : Parcelable {

    /* Builder */
    companion object Builder {

        /* The module of a native home feed ad's impression */
        const val NATIVE_HOME_AD_IMPRESSION = "hmfd-native-imp"

        /* Build analytics event data for an action on an ad slot, with the page view id it was requested with */
        fun build(adParams: IAdParams, mmodule: String, mlink: String): WBMDAdsAnalyticsEventData =
                WBMDAdsAnalyticsEventData(mlink, mmodule, null, null, adParams.adParams?.get(AdParameterKeys.PVID))

        /* Build analytics event data for a native home feed ad's impression on the given page, e.g. "3-p" */
        fun buildNativeHomeAdImpression(pageNumber: String): WBMDAdsAnalyticsEventData =
                WBMDAdsAnalyticsEventData(pageNumber, NATIVE_HOME_AD_IMPRESSION, null, null)

        /* Build & Returns Analytics Event Data */
        fun  build(additionalLink: WBMDAdsAdditionalLink, nativeCustomFormatAd: NativeCustomFormatAd, analyticsMLink: String? = null): WBMDAdsAnalyticsEventData? =
                nativeCustomFormatAd.customFormatId?.let { NativeCustomFormatAdType.findSupportedAdType(it) }?.let {
                    // A missing or unsupported custom format id, or any supported type not listed
                    // below, yields null.
                    when (it) {
                        // The mlink is the link type's mlink and the ad's PromoId joined by a
                        // hyphen; the URL and text pass through unchanged, even when empty.
                        NativeCustomFormatAdType.NATIVE_CONNECT -> return@let buildForNativeConnect(additionalLink, nativeCustomFormatAd)
                        // The mlink comes from the caller and may be null; an empty URL or link
                        // text becomes null.
                        NativeCustomFormatAdType.SPONSORED_EPISODE -> return@let buildForSponsoredEpisode(additionalLink, analyticsMLink)
                        // An empty URL or link text becomes null; the mlink comes from the link
                        // type alone.
                        NativeCustomFormatAdType.INSTREAM_VIDEO -> return@let buildForInStreamVideo(additionalLink)
                        else -> null
                    }
                }

        /* Build analytics event data for - Native Connect Ad type */
        private fun buildForNativeConnect(additionalLink: WBMDAdsAdditionalLink, nativeCustomFormatAd: NativeCustomFormatAd) =
                WBMDAdsAnalyticsEventData("${additionalLink.linkType.mlink}-${nativeCustomFormatAd.string(WBMDNativeConnectAdModel.PromoId)}",
                        "nativeconnect", additionalLink.linkURL, additionalLink.linkText)

        /* Build analytics event data for - Sponsored Episode Ad type */
        private fun buildForSponsoredEpisode(additionalLink: WBMDAdsAdditionalLink, analyticsMLink: String?) =
                WBMDAdsAnalyticsEventData(analyticsMLink, MModule.RES_LINK.value, additionalLink.linkURL?.let { if (it.isNotEmpty()) it else null }, additionalLink.linkText?.let { if (it.isNotEmpty()) it else null })

        /* Build analytics event data for - In Stream Video Ad type */
        private fun buildForInStreamVideo(additionalLink: WBMDAdsAdditionalLink) =
                WBMDAdsAnalyticsEventData(additionalLink.linkType.mlink, "instrmvdo", additionalLink.linkURL?.let { if (it.isNotEmpty()) it else null }, additionalLink.linkText?.let { if (it.isNotEmpty()) it else null })
    }
}

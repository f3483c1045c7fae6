/*
 * Reads the funded driver ad's text assets once, at construction, and records the impression at
 * the same time. The two pairs of link text and URL become WBMDAdsAdditionalLink values typed as
 * medication guide and prescribing information, which the view turns into link texts. A tap on the
 * ad reports the Title asset key to the listener.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.extensions.string
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.nativecustomformat.WBMDCustomNativeAdFormatSupport
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAdditionalLink
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAdditionalLinkType

/**
 * The funded driver native ad: a type label, title, subtitle, job code and up to two links (the
 * medication guide and the prescribing information).
 */
class WBMDNativeFundedDriverViewModel(
    override val nativeCustomFormatAd: NativeCustomFormatAd,
    override val listener: INativeAdEventListener?
) : WBMDNativeAdBaseViewModel(), WBMDCustomNativeAdFormatSupport {

    companion object {
        const val AdLabel = "AdLabel"
        const val Title = "Title"
        const val Subtitle = "Subtitle"
        const val JobCode = "JobCode"
        const val AdditionalLinkText1 = "AdditionalLinkText1"
        const val AdditionalLinkURL1 = "AdditionalLinkURL1"
        const val AdditionalLinkText2 = "AdditionalLinkText2"
        const val AdditionalLinkURL2 = "AdditionalLinkURL2"
    }

    /**
     * This is sent to the listener as the clicked asset; because it is a var, it can be changed
     * before a tap.
     */
    override var assetClickKey: String? = Title
    val typeLabel: String = nativeCustomFormatAd.string(AdLabel)
    val title: String = nativeCustomFormatAd.string(Title)
    val subtitle: String = nativeCustomFormatAd.string(Subtitle)
    val jobCode: String = nativeCustomFormatAd.string(JobCode)

    /** The links the ad has text for, in order. */
    val additionalLinks: List<WBMDAdsAdditionalLink> = listOf(
        WBMDAdsAdditionalLink(nativeCustomFormatAd.string(AdditionalLinkText1), nativeCustomFormatAd.string(AdditionalLinkURL1), WBMDAdsAdditionalLinkType.MedicationGuide),
        WBMDAdsAdditionalLink(nativeCustomFormatAd.string(AdditionalLinkText2), nativeCustomFormatAd.string(AdditionalLinkURL2), WBMDAdsAdditionalLinkType.PrescribingInformation)
    ).filter { it.linkText.isNotEmpty() }

    init {
        nativeCustomFormatAd.recordImpression()
    }

    fun onNativeAdViewTapped() {
        listener?.onNativeAdTapped(nativeCustomFormatAd, assetClickKey)
    }
}

/*
 * Default methods, mixed into workers and views, that classify an ad, position or size. Position
 * checks compare posValue with fresh PosBuilder objects, and size checks compare only width and
 * height. The blocker and conversion checks read the app's IAdConversions through
 * AdSettings.sharedOrNull, so before configure they answer false or null.
 */
package com.welrafen.ads.model

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.nativecustomformat.NativeCustomFormatAdType

/**
 * Questions the workers and views ask about an ad, a position or a size.
 */
interface Features {

    /**
     * Any ad carrying a native container counts, whatever its format id.
     */
    fun isNativeAd(ad: WBMDAd?): Boolean = ad?.getNativeCustomFormatAdDataContainer() != null

    fun isInterScrollerAd(ad: WBMDAd?): Boolean = nativeAdType(ad) == NativeCustomFormatAdType.INTERSCROLLER_AD

    fun isVideoAd(ad: WBMDAd?): Boolean = nativeAdType(ad) == NativeCustomFormatAdType.INSTREAM_VIDEO

    /**
     * Only the number, 1006, is compared, so a custom Pos with that value matches too. A null pos
     * gives false.
     */
    fun isStickyAdhesiveAdPos(pos: Pos?): Boolean = pos?.posValue == PosBuilder.stickyAdhesive().posValue

    fun isHomeFeedAd(adRequest: WBMDAdRequest): Boolean =
        adRequest.adParams.pos?.posValue == PosBuilder.homeFeed().posValue

    /**
     * A size the app asks to block (IAdConversions.getBlockerAdSize) is served only to count an
     * impression.
     */
    fun isBlockerAd(adSize: AdSize): Boolean =
        AdSettings.sharedOrNull?.adConversions?.getBlockerAdSize()?.any { sameSize(it, adSize) } == true

    /**
     * The new size the app gives for a legacy one, or null when it gives none.
     */
    fun convertIfNeeded(adSize: AdSize): AdSize? {
        // Null before configure, or when the app supplies no conversions.
        val settings = AdSettings.sharedOrNull ?: return null
        val conversions = settings.adConversions?.getAdConversionSizes(settings.context) ?: return null
        // The first entry whose key matches by width and height wins. For example, an ad sized
        // 320x50 takes the value stored under a 320x50 key.
        return conversions.entries.firstOrNull { sameSize(it.key, adSize) }?.value
    }

    /**
     * A banner served in the modal size opens in a dialog over the screen instead of in its slot.
     */
    fun isHandledAsManAd(adRequest: WBMDAdRequest, adView: AdManagerAdView, adContainer: AdContainer): Boolean =
        adView.adSize?.let { sameSize(it, MAN_AD_SIZE) } == true

    /**
     * The dynamic positions 2022 and 2420 are PosBuilder's nativeUnderDrug and resourceBox. Every
     * other position holding a formulary ad counts as sticky.
     */
    fun isFormularyDynamicAd(customFormatId: String?, posValue: Int): Boolean =
        isFormularyAd(customFormatId) && posValue in FORMULARY_DYNAMIC_POSITIONS

    fun isFormularyStickyAd(customFormatId: String?, posValue: Int): Boolean =
        isFormularyAd(customFormatId) && posValue !in FORMULARY_DYNAMIC_POSITIONS

    /**
     * A null format id, or one the enum doesn't know, is not formulary.
     */
    private fun isFormularyAd(customFormatId: String?): Boolean =
        customFormatId?.let { NativeCustomFormatAdType.findSupportedAdType(it) } == NativeCustomFormatAdType.FORMULARY_AD

    /**
     * Null when the ad isn't native or its format id isn't one of the enum's.
     */
    private fun nativeAdType(ad: WBMDAd?): NativeCustomFormatAdType? =
        ad?.getNativeCustomFormatAdDataContainer()?.nativeCustomFormatAd?.customFormatId
            ?.let { NativeCustomFormatAdType.findSupportedAdType(it) }

    /**
     * Only width and height are compared, so sizes built differently but with the same dimensions
     * still match.
     */
    private fun sameSize(a: AdSize, b: AdSize): Boolean = a.width == b.width && a.height == b.height

    companion object {
        val MAN_AD_SIZE = AdSize(1, 2)
        val FORMULARY_DYNAMIC_POSITIONS = listOf(2022, 2420)
    }
}

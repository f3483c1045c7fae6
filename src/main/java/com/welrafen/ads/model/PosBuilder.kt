/*
 * Factory for the fixed positions. Each call builds a new Pos with a position number, the native
 * formats it accepts and its banner sizes. Because every call returns a fresh object, Features
 * compares positions by posValue.
 */
package com.welrafen.ads.model

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.nativecustomformat.NativeCustomFormatAdType

/**
 * The positions the apps use. 1030 is the inline banner and 1006 the sticky banner at the bottom of a
 * screen (AdFragmentLoader and AdContainerLayoutWrapper name them).
 */
object PosBuilder {

    /**
     * Null sizes are dropped, so a Java caller can pass an array with gaps. The format array is
     * kept as given.
     */
    @JvmStatic
    fun custom(posValue: Int, nativeCustomFormatAdTypes: Array<NativeCustomFormatAdType>, adSizes: Array<out AdSize?>): Pos =
        Pos(posValue, nativeCustomFormatAdTypes, adSizes.filterNotNull().toTypedArray())

    /**
     * Accepts three banner sizes plus two native formats, so one request can fill with either
     * kind.
     */
    @JvmStatic
    fun inline(): Pos = Pos(
        1030,
        arrayOf(NativeCustomFormatAdType.NATIVE_CONNECT, NativeCustomFormatAdType.INSTREAM_VIDEO),
        arrayOf(AdSize(300, 50), AdSize(320, 50), AdSize(300, 250))
    )

    @JvmStatic
    fun stickyAdhesive(): Pos = Pos(1006, arrayOf(NativeCustomFormatAdType.FORMULARY_AD), arrayOf(AdSize(320, 50)))

    @JvmStatic
    fun homeFeed(): Pos = Pos(
        1122,
        arrayOf(NativeCustomFormatAdType.NATIVE_CONNECT, NativeCustomFormatAdType.FUNDED_DRIVER),
        arrayOf(AdSize(300, 250))
    )

    /**
     * 2022 here and 2420 in resourceBox are the positions Features treats as dynamic for formulary
     * ads. A formulary ad at 1006 counts as sticky.
     */
    @JvmStatic
    fun nativeUnderDrug(): Pos = Pos(2022, arrayOf(NativeCustomFormatAdType.FORMULARY_AD), arrayOf(AdSize(300, 250)))

    /**
     * adSizes is empty, so no banner size is offered and only native formats can fill. The podcast
     * and interscroller positions are the same.
     */
    @JvmStatic
    fun resourceBox(): Pos = Pos(
        2420,
        arrayOf(NativeCustomFormatAdType.HEADLINE, NativeCustomFormatAdType.MANUFACTURER_SERVICES, NativeCustomFormatAdType.FORMULARY_AD),
        arrayOf()
    )

    @JvmStatic
    fun podcastSponsoredEpisode(): Pos = Pos(1150, arrayOf(NativeCustomFormatAdType.SPONSORED_EPISODE), arrayOf())

    @JvmStatic
    fun interScrollerAd(): Pos = Pos(1410, arrayOf(NativeCustomFormatAdType.INTERSCROLLER_AD), arrayOf())
}

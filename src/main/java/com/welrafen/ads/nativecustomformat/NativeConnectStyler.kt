/*
 * Chooses one of three layouts for a native connect ad, from the ad's assets, the position and a
 * random source.
 */
package com.welrafen.ads.nativecustomformat

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.model.PosBuilder
import com.welrafen.ads.nativecustomformat.model.WBMDNativeConnectAdModel
import kotlin.random.Random

/**
 * Picks how a native connect ad is laid out.
 */
object NativeConnectStyler {

    /**
     * A style at random among those the ad allows: its StyleConfig asset lists them ("text",
     * "small", "large"), all three when it has none. A graphic style needs the ad's image, and the
     * sticky banner has no room for the large one; the text style is always possible.
     */
    @JvmStatic
    fun pickRandomNativeStyle(posValue: String, nativeCustomFormatAd: NativeCustomFormatAd, random: Random = Random.Default): NativeConnectStyleAd {
        // For example, StyleConfig "Small, LARGE" becomes ["small", "large"]. An absent asset
        // gives null, which allows every style, while one holding only commas gives an empty list
        // that allows none.
        val config = nativeCustomFormatAd.getText(WBMDNativeConnectAdModel.StyleConfig)?.toString()?.lowercase()
            ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val hasImage = nativeCustomFormatAd.getImage(WBMDNativeConnectAdModel.Image) != null
        val styles = listOf(
            NativeConnectStyleAd.TEXT_AD to "text",
            NativeConnectStyleAd.GRAPHIC_DRIVER_SMALL_AD to "small",
            NativeConnectStyleAd.GRAPHIC_DRIVER_LARGE_AD to "large"
        ).filter { (style, name) ->
            (config == null || name in config) &&
                (style == NativeConnectStyleAd.TEXT_AD || hasImage) &&
                !(style == NativeConnectStyleAd.GRAPHIC_DRIVER_LARGE_AD && posValue == PosBuilder.stickyAdhesive().posValue.toString())
        }.map { it.first }
        // An empty list falls back to the text style, for example config "large" on an ad with no
        // image. random can be passed in to make picks repeatable.
        return if (styles.isEmpty()) NativeConnectStyleAd.TEXT_AD else styles[random.nextInt(styles.size)]
    }
}

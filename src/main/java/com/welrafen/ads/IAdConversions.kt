package com.welrafen.ads

import android.content.Context
import com.google.android.gms.ads.AdSize

/**
 * Supplied by the host app so the ads framework can swap legacy ad sizes for new ones and block
 * chosen sizes.
 */
interface IAdConversions {
    /**
     * A HashMap containing oldDFP:newDFP sizes of old ad sizes and their corresponding new ad sizes
     *
     * e.g.
     * hashMapOf(
     *         Pair(AdSize(300, 250), AdSize(320, 480)),
     *         Pair(AdSize(728, 90), AdSize(720, 80))
     *     )
     *
     * @param Context allowing you to pick sizes based on physical display width etc
     *
     * @return HashMap of AdSize:AdSize oldDFP:newDFP
     *
     */
    fun getAdConversionSizes(context: Context): HashMap<AdSize, AdSize>

    /**
     * Return a list of AdSizes that should be blocked
     */
    fun getBlockerAdSize(): Array<AdSize>
}

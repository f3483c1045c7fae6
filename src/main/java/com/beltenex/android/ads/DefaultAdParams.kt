/*
 * Serves ad parameters with a fixed unit ID and an inline position, and returns a fresh copy of
 * the targeting map on each call, so callers changing that copy leave the stored map untouched.
 */
package com.beltenex.android.ads

import com.welrafen.ads.IAdParams
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder

import java.util.HashMap

class DefaultAdParams(private val adUnitId: String, private val additionalData: HashMap<String, String>) :
    IAdParams {
    override fun getAdUnitID(): String? {
        return adUnitId
    }

    override fun getPos(): Pos? {
        return PosBuilder.inline()
    }

    override fun getADParams(): HashMap<String, String>? {
        val additionalDataMap = HashMap<String, String>()
        additionalDataMap.putAll(additionalData)
        return additionalDataMap
    }

}

/*
 * Ad request parameters that hold the ad unit id, a position value and the allowed sizes, and
 * build the targeting key-value map each time it is requested.
 */
package com.beltenex.wbmddrugviewer.ads

import android.os.Build

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdParams
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder

class AdParams(private val adUnitId : String,  private val posValue : Int,
               private val adSize : Array<AdSize>,  private val additionalData : HashMap<String, String>?,
               private val appSectionId : String?) : IAdParams {
    override fun getAdUnitID(): String {
        return adUnitId
    }

    /**
     * The position is built from posValue, an empty second array and the allowed sizes.
     */
    override fun getPos(): Pos {
        return PosBuilder.custom(
            posValue, arrayOf(),
            adSize
        )
    }

    /**
     * A new map is built on every call. The fixed keys "os" and "app" are written last, so they
     * overwrite entries of the same name from additionalData; for example, an "os" entry passed in
     * is replaced by the device's release string.
     */
    override fun getADParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (additionalData != null) {
            map.putAll(additionalData)
        }
        map["os"] = Build.VERSION.RELEASE

        if(appSectionId != null){
            map["app"] = appSectionId
        }
        return map
    }

}

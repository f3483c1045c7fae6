package com.welrafen.wbmdnativearticleviewer.ads

import android.os.Build
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdParams
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder

/**
 * Ad param component
 */
class AdParams(private val adUnitId: String, private val posValue: Int, private val adSize: Array<AdSize>, private val appSectionId: String?) : IAdParams {

    override fun getAdUnitID(): String {
        return adUnitId
    }

    override fun getPos(): Pos {
        return PosBuilder.custom(posValue, arrayOf(), adSize)
    }

    /**
     * "os" is always sent. "app" is left out entirely when no section id is given.
     */
    override fun getADParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["os"] = Build.VERSION.RELEASE
        if (appSectionId != null) {
            params["app"] = appSectionId
        }
        return params
    }
}

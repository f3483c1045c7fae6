package com.welrafen.wbmdnativearticleviewer.ads

import android.os.Build
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdParams
import com.welrafen.ads.IDefaultAdParams
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder

/**
 * Ad param component
 */
class AdParams(private val adUnitId: String, private val posValue: Int, private val adSize: Array<AdSize>, private val appSectionId: String?) : IAdParams {

    /**
     * Built once, so a caller's additions to the returned map go with the request.
     */
    private val params = HashMap<String, String?>()

    /**
     * The app's default ad unit and targeting, with the screen's own key-values over them; the ad
     * unit given wins over the default one.
     */
    constructor(posValue: Int, adSize: Array<AdSize>, defaultParams: IDefaultAdParams?,
                additionalData: Map<String, Any?>?, adUnitId: String?, appSectionId: String?) :
            this(adUnitId ?: defaultParams?.getAdUnitID() ?: "", posValue, adSize, appSectionId) {
        params.putAll(defaultParams?.getADParams() ?: emptyMap())
        additionalData?.forEach { (key, value) -> if (value != null) params[key] = value.toString() }
        addOwnParams()
    }

    init {
        addOwnParams()
    }

    /**
     * "os" is always sent. "app" is left out entirely when no section id is given.
     */
    private fun addOwnParams() {
        params["os"] = Build.VERSION.RELEASE
        if (appSectionId != null) {
            params["app"] = appSectionId
        }
    }

    override fun getAdUnitID(): String {
        return adUnitId
    }

    override fun getPos(): Pos {
        return PosBuilder.custom(posValue, arrayOf(), adSize)
    }

    override fun getADParams(): HashMap<String, String?> {
        return params
    }
}

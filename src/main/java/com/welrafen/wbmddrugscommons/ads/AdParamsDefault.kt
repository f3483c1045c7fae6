/*
 * Holds one process-wide IAdParams, null until set and replaced on each setDefaultParams call.
 */
package com.welrafen.wbmddrugscommons.ads

import com.welrafen.ads.IAdParams

object AdParamsDefault {
    var defaultData : IAdParams? = null

    fun setDefaultParams(adConfig: IAdParams?) {
        defaultData = adConfig
    }
}

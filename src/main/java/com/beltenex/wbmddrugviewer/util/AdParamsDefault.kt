/*
 * Process-wide holder for default ad parameters, null until something assigns it.
 */
package com.beltenex.wbmddrugviewer.util

import com.welrafen.ads.IAdParams

object AdParamsDefault {

    var defaultData : IAdParams? = null

    fun setDefaultParams(values : IAdParams?){
        defaultData = values
    }
}

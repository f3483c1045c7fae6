/*
 * Holds default ad parameters in a mutable singleton; the value stays null until setDefaultParams
 * is called.
 */
package com.beltenex.wbmdallergytracker.util

import com.welrafen.ads.DefaultAdParams
import com.welrafen.ads.IDefaultAdParams

object ADsParamsDefault {
    var defaultData: IDefaultAdParams? = null

    fun setDefaultParams(params: DefaultAdParams?) {
        defaultData = params
    }
}

/*
 * Holds process-wide default ad parameters that any caller can replace or clear.
 */
package com.welrafen.wbmdnativearticleviewer.utils

import com.welrafen.ads.IAdParams

object AdParamsDefault {
    var defaultData: IAdParams? = null

    fun setDefaultParams(data: IAdParams?) {
        defaultData = data
    }

}

package com.welrafen.ads.model

import android.view.View
import com.welrafen.ads.debug.AdDebugInfo

/**
 * What a load hands back to its listener: the status and, once loaded, the ad.
 */
class AdContainer(var status: AdStatus = AdStatus.none, val ad: WBMDAd? = null) {

    /** The request's debug entry, set when the ad arrives. */
    var debugInfo: AdDebugInfo? = null

    /** The served view itself, for callers that add it to a layout directly. */
    var adView: View? = null
}

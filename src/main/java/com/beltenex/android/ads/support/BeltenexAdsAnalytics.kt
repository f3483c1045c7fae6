/*
 * Analytics hook without session data or a user id. sendAction only writes each event's mmodule,
 * mlink, exit URL and pvid to the debug log.
 */
package com.beltenex.android.ads.support

import android.util.Log
import com.welrafen.ads.analytics.AdAppAnalyticsSupport
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData

class BeltenexAdsAnalytics : AdAppAnalyticsSupport {
    /**
     * Each read builds a new empty map, so entries a caller adds are never kept.
     */
    override val sessionAttributes: Map<String, Any>
        get() = mutableMapOf()
    override val userProfileGuid: String?
        get() = null

    override fun sendAction(analyticsEventData: WBMDAdsAnalyticsEventData) {
        Log.d("SampleAnalytics", "MModule: ${analyticsEventData.mmodule} | Mlink: ${analyticsEventData.mlink} | Exit URL: ${analyticsEventData.exitURL} | Pvid : ${analyticsEventData.pvid}")
    }

}

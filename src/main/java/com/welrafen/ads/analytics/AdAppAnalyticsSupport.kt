/*
 * Supplied by the app through AdAppSupport; the library reads the session attributes and the guid
 * and hands finished events to sendAction.
 */
package com.welrafen.ads.analytics

import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData

/**
 * The app's analytics, as the ad library reports to it.
 */
interface AdAppAnalyticsSupport {
    val sessionAttributes: Map<String, Any>
    val userProfileGuid: String?

    fun sendAction(analyticsEventData: WBMDAdsAnalyticsEventData)
}

/*
 * Routes a boolean user attribute through the analytics dispatcher for the given activity, then
 * logs the key and value.
 */
package com.welrafen.wbmddirectory.util

import android.app.Activity
import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

fun setFirebaseUserProperty(key: String, value: Boolean?, activity: Activity) {
    val dispatcher = PlatformRouteDispatcher(activity)
    // A null value throws here, before anything is routed or logged.
    dispatcher.routeUserAttribute(key, value!!)
    Trace.d("firebase",
            "setUserProperty : $key : $value in LHD")
}

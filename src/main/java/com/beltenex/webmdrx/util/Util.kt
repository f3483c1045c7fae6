package com.beltenex.webmdrx.util

import android.content.Context
import android.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltenex.webmdrx.R

/**
 * Helpers of the Rx module. So far the ones the app's start calls: the stored recent Rx searches
 * (a JSON string under pref_recent_search in the default preferences) and Firebase events.
 */
object Util {

    /** The recent Rx searches as stored, or null when there are none. */
    @JvmStatic
    fun getRecentSearches(context: Context): String? =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString(context.getString(R.string.pref_recent_search), null)

    @JvmStatic
    fun logFirebaseEvent(context: Context, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }
}

/*
 * Keeps one performance-cookies flag in a private, app-only SharedPreferences file; reads return
 * false until a value has been saved.
 */
package com.beltenex.wbmdsimullytics.util

import android.content.Context
import android.content.SharedPreferences

object SimulyticsPreferences {

    private const val PREF_NAME = "wbmd_simulytics"
    private const val IS_PERFORMANCE_ENABLED = "is_performance_enabled"

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            PREF_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun isPerformanceCookiesEnabled(
        context: Context
    ): Boolean {
        return getSharedPreferences(context).getBoolean(IS_PERFORMANCE_ENABLED, false)
    }

    fun setIsPerformanceCookiesEnabled(
        context: Context,
        isPerformanceEnabled: Boolean
    ) {
        // apply() saves in the background, so the new value can be read at once but reaches disk
        // later.
        getSharedPreferences(context).edit().putBoolean(
            IS_PERFORMANCE_ENABLED,
            isPerformanceEnabled
        ).apply()
    }
}

/*
 * Holds the analytics section and action strings in one lazily created instance, which getInstance
 * hands to every caller.
 */
package com.beltenex.wbmdallergytracker.util

class OmnitureConstants private constructor() {
    val SECTION = "allergy"
    val ACTION_TAP_SETTINGS = "analytics.example/app-tracker/allergy-tracker/notifications/allergy-push-settings"

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: OmnitureConstants by lazy { OmnitureConstants() }

        fun getInstance(): OmnitureConstants {
            return instance
        }
    }
}

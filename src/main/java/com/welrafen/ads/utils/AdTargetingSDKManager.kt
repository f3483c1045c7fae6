package com.welrafen.ads.utils

/**
 * Whether the user allows targeted ads (the consent screen sets it). Without consent the requests
 * ask for non-personalised ads.
 */
object AdTargetingSDKManager {

    /** The targeting key that asks for non-personalised ads. */
    const val KEY_NON_PERSONALIZED = "npa"

    @Volatile
    var isAdTargetingEnabled: Boolean = true
        private set

    @JvmStatic
    fun setAdTargetingEnabled(isEnabled: Boolean) {
        isAdTargetingEnabled = isEnabled
    }
}

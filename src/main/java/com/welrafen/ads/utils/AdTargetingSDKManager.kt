/*
 * Holds the process-wide ad targeting consent flag, which is true until it is set otherwise.
 */
package com.welrafen.ads.utils

/**
 * Whether the user allows the ad targeting SDKs (the consent screen sets it). Without consent no
 * bidder is asked, so no targeting data leaves the app for the bidding services.
 */
object AdTargetingSDKManager {

    /**
     * It is volatile so that a change made on one thread is seen by readers on any other thread.
     */
    @Volatile
    var isAdTargetingEnabled: Boolean = true
        private set

    @JvmStatic
    fun setAdTargetingEnabled(isEnabled: Boolean) {
        isAdTargetingEnabled = isEnabled
    }
}

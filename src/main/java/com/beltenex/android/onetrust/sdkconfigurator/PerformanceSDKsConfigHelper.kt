/*
 * Applies performance consent. enable stores the flag on OneTrustEventsHandler, hands it to
 * OmnitureManager, sets Firebase analytics storage consent from OneTrust's Google consent data,
 * switches Firebase analytics collection and saves the flag in SimulyticsPreferences.
 */
package com.beltenex.android.onetrust.sdkconfigurator

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltenex.android.db.BelteNexApplication
import com.beltenex.android.onetrust.OneTrustEventsHandler
import com.beltenex.android.onetrust.OneTrustHelper
import com.beltenex.wbmdsimullytics.util.SimulyticsPreferences
import com.beltenex.android.omniture.OmnitureManager

class PerformanceSDKsConfigHelper : SDKConfigurator {
    override fun enable(isEnabled: Boolean) {
        OneTrustEventsHandler.isPerformanceEnabled = isEnabled
        OmnitureManager.setOmniturePrivacyOnly(isEnabled)

        // The analytics storage value comes from OneTrust's consent data rather than from
        // isEnabled, so it is set independently of the collection flag below.
        setGoogleV2ConsentModeForAnalytics()
        /*Disable firebase tracking if the user did not consent data collection*/
        Firebase.analytics.setAnalyticsCollectionEnabled(isEnabled)
        // If BelteNexApplication.get() returns null, the preference is not written and only the
        // other settings change.
        BelteNexApplication.get()?.let {
            SimulyticsPreferences.setIsPerformanceCookiesEnabled(it, isEnabled)
        }
    }

    /**
     * Sets only analytics storage; the ad consent types are set by the targeting helper.
     */
    private fun setGoogleV2ConsentModeForAnalytics() {
        /**
         * Google analytics v2 consent mode.
         * Performance/Analytics -> [FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE]
         */
        OneTrustHelper.getOTGoogleConsentModeData().let {
            Firebase.analytics.setConsent {
                Log.d(
                    "TargetingSDKsConfigHelper",
                    "FirebaseAnalytics.ConsentType->${it.getValue(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE)}"
                )
                analyticsStorage = it.getValue(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE)
            }
        }
    }
}

/*
 * Applies targeting consent. enable records the flag on OneTrustEventsHandler, sets Firebase ad
 * storage and ad user data consent from OneTrust's Google consent data, switches ad targeting
 * through AdTargetingSDKManager and, when the application instance exists, configures ComScore
 * with the same flag.
 */
package com.beltenex.android.onetrust.sdkconfigurator

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import com.google.firebase.analytics.FirebaseAnalytics
import com.welrafen.ads.utils.AdTargetingSDKManager
import com.beltenex.android.db.BelteNexApplication
import com.beltenex.android.onetrust.OneTrustEventsHandler
import com.beltenex.android.onetrust.OneTrustHelper

class TargetingSDKsConfigHelper : SDKConfigurator {
    override fun enable(isEnabled: Boolean) {
        OneTrustEventsHandler.isTargetingEventsEnabled = isEnabled
        // Both ad consent values come from OneTrust's data rather than from isEnabled, so they can
        // be set apart from the targeting flag passed to the other SDKs.
        setGoogleV2ConsentModeForAd()
        /**
         * Enable/Disable the Ad targeting
         */
        AdTargetingSDKManager.setAdTargetingEnabled(isEnabled)
        /**
         * Enable/Disable comscore SDK
         */
        BelteNexApplication.get()?.configureComScore(isEnabled)
    }

    /**
     * Sets both ad consent types in a single setConsent block, leaving analytics storage to the
     * performance helper.
     */
    private fun setGoogleV2ConsentModeForAd() {
        /**
         *
         * Google analytics v2 consent mode.
         * Targeting/Ads -> [FirebaseAnalytics.ConsentType.AD_STORAGE], [FirebaseAnalytics.ConsentType.AD_USER_DATA]
         */
        OneTrustHelper.getOTGoogleConsentModeData().let {
            Firebase.analytics.setConsent {
                Log.d(
                    "TargetingSDKsConfigHelper_Ads",
                    "FirebaseAnalytics.ConsentType->${it.getValue(FirebaseAnalytics.ConsentType.AD_STORAGE)}"
                )
                // Each value is logged under the _Ads tag just before it is assigned.
                adStorage = it.getValue(FirebaseAnalytics.ConsentType.AD_STORAGE)

                Log.d(
                    "TargetingSDKsConfigHelper_Ads",
                    "FirebaseAnalytics.ConsentType->${it.getValue(FirebaseAnalytics.ConsentType.AD_USER_DATA)}"
                )
                adUserData = it.getValue(FirebaseAnalytics.ConsentType.AD_USER_DATA)
            }
        }
    }
}

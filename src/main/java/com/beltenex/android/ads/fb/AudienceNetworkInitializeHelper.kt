/*
 * Starts the Audience Network SDK and logs the outcome, with a new instance of this class acting
 * as the init listener.
 */
package com.beltenex.android.ads.fb

import android.content.Context
import android.util.Log
import com.facebook.ads.AudienceNetworkAds

class AudienceNetworkInitializeHelper : AudienceNetworkAds.InitListener {

    companion object {
        fun initialize(context: Context) {
            // This check stops repeat calls from running SDK initialization again.
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds.buildInitSettings(context).withInitListener(AudienceNetworkInitializeHelper()).initialize()
            }
        }
    }

    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Log.d("FBAudienceNetwork", result.message)
    }
}

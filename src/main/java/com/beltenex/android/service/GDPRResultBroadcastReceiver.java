/*
 * Reacts to two consent broadcast actions, matched by their action strings without regard to case.
 * The blocker-view action turns off Facebook SDK auto-init and automatic event logging, then sends
 * a page view for the consent roadblock through OmnitureSender. The accept action initializes the
 * Audience Network helper and turns auto-init back on, fully initializes the SDK and resumes event
 * logging. It then fetches deferred app link data, which is only logged, and sends an accept
 * action through OmnitureSender.
 */
package com.beltenex.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.beltenex.android.ads.fb.AudienceNetworkInitializeHelper;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.util.Trace;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;

import java.util.HashMap;
import java.util.Map;

public class GDPRResultBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = GDPRResultBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an intent or an action are ignored.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equalsIgnoreCase("com.beltenex.android.intent.GDPR_OPEN_BLOCKER_VIEW")) {

                // Keeps the SDK from starting itself or logging events while consent is still
                // pending.
                FacebookSdk.setAutoInitEnabled(false);
                FacebookSdk.setAutoLogAppEventsEnabled(false);

                Trace.d(TAG, "View opened received");

                // Send Omniture for view shown..
                Map<String, String> contextInfo = new HashMap<>();
                contextInfo.put("wapp.mpage", "ntc");
                WBMDOmnitureManager.shared.setLastSentPage(null);
                OmnitureSender.sendPageView("gdpr-roadblock",  "", contextInfo);
            }

            // This is a separate check rather than an else branch, but one action string can match
            // only one of the two.
            if (intent.getAction().equalsIgnoreCase("com.beltenex.android.intent.GDPR_ACCEPT_ACTION")) {

                AudienceNetworkInitializeHelper.Companion audienceNetworkInitializeHelper = AudienceNetworkInitializeHelper.Companion;

                audienceNetworkInitializeHelper.initialize(context);

                // Reverses the blocker-view branch: auto-init is turned back on before
                // fullyInitialize.
                FacebookSdk.setAutoInitEnabled(true);
                FacebookSdk.fullyInitialize();

                FacebookSdk.setAutoLogAppEventsEnabled(true);

                // The callback only logs what was fetched; nothing else uses the app link data.
                AppLinkData.fetchDeferredAppLinkData(
                        context,
                        appLinkData ->
                                Log.d(TAG, "onDeferredAppLinkDataFetched: " + appLinkData)
                );
                Trace.d(TAG, "action accept received");

                // Send Omniture for accept..
                Map<String, String> contextInfo = new HashMap<>();
                contextInfo.put("wapp.mmodule", "gdpr-accept"); // Module Name
                contextInfo.put("wapp.section", "home");
                OmnitureSender.sendAction("gdpr-accept", contextInfo);
            }
        }
    }
}

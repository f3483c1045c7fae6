/*
 * Each method is a single FirebaseAnalytics call on the instance taken from the context at
 * construction.
 */
package com.beltenex.wbmdsimullytics.routers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Routes events, user attributes and screens to Firebase Analytics.
 */
public class FirebaseRouter {

    private final FirebaseAnalytics analytics;

    public FirebaseRouter(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public void routeEvent(String eventName, Bundle bundle) {
        analytics.logEvent(eventName, bundle);
    }

    public void routeUserAttribute(String name, boolean value) {
        // Firebase user properties are strings, so the flag is stored as "true" or "false".
        analytics.setUserProperty(name, String.valueOf(value));
    }

    public void routeScreen(String screenName, String screenClass) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
        // A screen is logged as the standard screen_view event, with name and class parameters.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}

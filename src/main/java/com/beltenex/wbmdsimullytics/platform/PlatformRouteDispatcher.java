/*
 * Forwards every analytics call to one FirebaseRouter built on the application context, so the
 * dispatcher keeps no reference to the activity. The topic set lives only in private shared
 * preferences. Subscribing and unsubscribing each read that set, add or remove one topic, and
 * write it back.
 */
package com.beltenex.wbmdsimullytics.platform;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.beltenex.wbmdsimullytics.routers.FirebaseRouter;

import java.util.HashSet;
import java.util.Set;

/**
 * Sends the app's analytics events, user attributes and screens to each platform (Firebase, the
 * one this module routes to), and keeps the push topics the user is subscribed to.
 */
public class PlatformRouteDispatcher {

    private static final String PREF_NAME = "wbmd_simulytics";
    private static final String TOPICS = "subscribed_topics";

    private final Context context;
    private final FirebaseRouter firebaseRouter;

    public PlatformRouteDispatcher(Activity activity) {
        context = activity.getApplicationContext();
        firebaseRouter = new FirebaseRouter(context);
    }

    public void routeEvent(String eventName) {
        // Events go out with no parameters.
        firebaseRouter.routeEvent(eventName, null);
    }

    public void routeUserAttribute(String name, boolean value) {
        firebaseRouter.routeUserAttribute(name, value);
    }

    public void routeScreen(String screenName, String screenClass) {
        firebaseRouter.routeScreen(screenName, screenClass);
    }

    public void subscribeToTopic(String topic) {
        Set<String> topics = topics();
        topics.add(topic);
        preferences().edit().putStringSet(TOPICS, topics).apply();
    }

    public void unsubscribeToTopic(String topic) {
        Set<String> topics = topics();
        topics.remove(topic);
        preferences().edit().putStringSet(TOPICS, topics).apply();
    }

    private Set<String> topics() {
        // The stored set is copied because the set that SharedPreferences returns must not be
        // modified; putting back the edited copy makes the write take effect.
        return new HashSet<>(preferences().getStringSet(TOPICS, new HashSet<>()));
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}

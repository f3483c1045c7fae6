/*
 * One shared instance reports the analytics platforms and their user configurations through
 * callbacks. fetchPlatforms answers at once with a one-item list. getUserConfigs answers later,
 * after Firebase's app instance id task succeeds, so callers pass the fetched list on and wait for
 * the listener.
 */
package com.beltenex.wbmdsimullytics.platform;

import android.app.Activity;

import com.beltenex.wbmdsimullytics.constants.PlatformConstants;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.List;

/**
 * Names the analytics platforms in use and each one's user configuration.
 */
public class PlatformConfigurationManager {

    private static final PlatformConfigurationManager instance = new PlatformConfigurationManager();

    public interface OnPlatformsFetched {
        void onPlatformsFetched(List<String> platforms);
    }

    public interface OnUserConfiguration {
        void onUserConfiguration(PlatformConfiguration configuration);
    }

    public static PlatformConfigurationManager getInstance() {
        return instance;
    }

    /** The platforms: Firebase, the one this module routes to. */
    public void fetchPlatforms(Activity activity, OnPlatformsFetched listener) {
        listener.onPlatformsFetched(Collections.singletonList(PlatformConstants.FIREBASE_SERVICE));
    }

    /** Hands each platform's configuration to the listener once its user id is known. */
    public void getUserConfigs(Activity activity, List<String> platforms, OnUserConfiguration listener) {
        if (platforms.contains(PlatformConstants.FIREBASE_SERVICE)) {
            // The listener runs only on success with a non-null id; after a failure or a null id
            // it is never called, and no other platform gets a call.
            FirebaseAnalytics.getInstance(activity).getAppInstanceId().addOnSuccessListener(id -> {
                if (id != null) {
                    listener.onUserConfiguration(new PlatformConfiguration(PlatformConstants.FIREBASE_SERVICE, id));
                }
            });
        }
    }
}

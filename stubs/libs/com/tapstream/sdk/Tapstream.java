/*
 * Stand-in for Tapstream's SDK entry point (library not served here): holds the one instance and
 * logs the events fired at it; nothing is sent anywhere.
 */
package com.tapstream.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Tapstream {

    private static final String TAG = "Tapstream";
    private static Tapstream sInstance;

    private final Config mConfig;
    /**
     * Held in memory only, so a one-time event is logged again after a restart; Tapstream's SDK
     * remembers fired one-time events across launches.
     */
    private final Set<String> mFiredOnce = new HashSet<>();

    private Tapstream(Config config) {
        mConfig = config;
    }

    public static synchronized void create(Context context, String accountName, String developerSecret, Config config) {
        config.setAccount(accountName, developerSecret);
        create(context, config);
    }

    public static synchronized void create(Context context, Config config) {
        if (sInstance == null) {
            sInstance = new Tapstream(config);
        }
    }

    public static synchronized Tapstream getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Tapstream.create has not been called");
        }
        return sInstance;
    }

    /** Logs the event; a one-time event is logged the first time in this process only. */
    public synchronized void fireEvent(Event event) {
        if (event.isOneTimeOnly() && !mFiredOnce.add(event.getName())) {
            return;
        }
        Log.d(TAG, "Event " + event.getName() + " for account " + mConfig.getAccountName() + " (not sent)");
    }
}

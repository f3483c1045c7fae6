/*
 * Stand-in for Firebase Remote Config (library not served here): answers from the in-app defaults
 * read from the app's XML resource (<defaultsMap><entry><key/><value/></entry>...). No server is
 * reached: fetch completes successfully and brings no values, so activate changes nothing.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig sInstance;

    private final Map<String, String> mDefaults = new HashMap<>();
    private FirebaseRemoteConfigSettings mSettings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // The instance is made even with no initialised FirebaseApp, whereas Remote Config's
        // getInstance throws IllegalStateException then; here that shows only as a failed
        // setDefaultsAsync task.
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the defaults from the XML resource through the default FirebaseApp's context; the task
     * fails when there is no initialised FirebaseApp or the resource cannot be read.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
                String tag = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if ("entry".equals(tag)) {
                            key = null;
                            value = null;
                        }
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText().trim();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null) {
                            defaults.put(key, value != null ? value : "");
                        }
                        tag = null;
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            mDefaults.clear();
            mDefaults.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    /** There is no server to fetch from; the task succeeds with nothing new. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so no new values are activated (false). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The value for key, or "" when there is none. */
    public synchronized String getString(String key) {
        String value = mDefaults.get(key);
        return value != null ? value : "";
    }

    /** True for "true", "1", "yes" or "on" (any case); false otherwise or when missing. */
    public synchronized boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase(Locale.ROOT);
        // Remote Config also reads "t" and "y" as true, but here they read as false.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }
}

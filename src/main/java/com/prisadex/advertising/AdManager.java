/*
 * Holds the SDK's process-wide state in one lazily created singleton: the app service set by
 * initialize, an optional listener, and the committed ad list. getInstance and initialize
 * synchronize on the class, while getAds and setAds synchronize on the instance and copy the list
 * both ways. initialize must run before anything reads mService, such as DeviceUtil or
 * AdItem.getContentFile. Calling it again replaces the service but keeps the ads and the listener.
 * sendMessage logs any text and calls the listener on the caller's thread.
 */
package com.prisadex.advertising;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ad SDK's state: the app it serves, the ads of the last committed batch, and the listener
 * told how a retrieval went.
 */
public class AdManager {

    /** sendMessage codes. */
    public static final int MESSAGE_NO_NETWORK = 1;
    public static final int MESSAGE_ERROR = 2;
    public static final int MESSAGE_ADS_UPDATED = 3;

    /**
     * Told each message: its code and, for an error, its text.
     */
    public interface Listener {
        void onMessage(int what, String message);
    }

    /**
     * The app the SDK serves.
     */
    public static class AdService {
        private final Context context;
        private final String applicationId;
        private final String applicationVersion;

        public AdService(Context context, String applicationId, String applicationVersion) {
            // The application context is kept when one exists, so the long-lived singleton does
            // not hold a short-lived context such as an activity; the given context is the
            // fallback.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.applicationId = applicationId;
            this.applicationVersion = applicationVersion;
        }

        public Context getContext() {
            return context;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public String getApplicationVersion() {
            return applicationVersion;
        }
    }

    private static AdManager instance;

    /**
     * Package-visible so DeviceUtil and AdItem read it directly; it is null until initialize runs.
     */
    AdService mService;
    private Listener listener;
    private List<AdItem> ads = new ArrayList<AdItem>();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Sets up the SDK for the app; needed before any retrieval.
     */
    public static synchronized AdManager initialize(Context context, String applicationId, String applicationVersion) {
        AdManager manager = getInstance();
        manager.mService = new AdService(context, applicationId, applicationVersion);
        return manager;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void sendMessage(int what, String message) {
        if (message != null) {
            SdkLog.warn(message);
        }
        // The listener is read once into a local, so a setListener call between the null check and
        // the call cannot make it null.
        Listener current = listener;
        if (current != null) {
            current.onMessage(what, message);
        }
    }

    /** The ads of the last committed batch. */
    public synchronized List<AdItem> getAds() {
        // Returns a read-only copy, so later setAds calls do not change a list already handed out.
        return Collections.unmodifiableList(new ArrayList<AdItem>(ads));
    }

    synchronized void setAds(List<AdItem> ads) {
        // Copies the caller's list, so changing that list afterwards does not alter the stored
        // ads.
        this.ads = new ArrayList<AdItem>(ads);
    }
}

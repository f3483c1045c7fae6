/*
 * Stand-in for Lotame's CrowdControl (library not served here): collects behaviour pairs and
 * sends none; it knows no audiences.
 */
package com.lotame.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CrowdControl {

    private static final String TAG = "CrowdControl";

    public enum Protocol {
        HTTPS
    }

    private final int mClientId;
    private final List<String[]> mPending = new ArrayList<>();

    public CrowdControl(Context context, int clientId, Protocol protocol) {
        mClientId = clientId;
    }

    public boolean isInitialized() {
        return true;
    }

    public void startSession() {
        synchronized (mPending) {
            mPending.clear();
        }
    }

    /** Adds a behaviour pair to the next collection call. */
    public void add(String type, String value) {
        synchronized (mPending) {
            mPending.add(new String[] {type, value});
        }
    }

    /** Ends the current collection: the pairs are dropped, nothing is sent. */
    public void bcpAsync() {
        synchronized (mPending) {
            Log.d(TAG, "Client " + mClientId + ": " + mPending.size() + " pairs collected (not sent)");
            mPending.clear();
        }
    }

    /** No audience server is reachable, so there is no audience to return. */
    public String getAudienceJSON(long timeout, TimeUnit unit) {
        return null;
    }
}

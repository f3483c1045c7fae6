/*
 * Stand-in for Adobe's legacy ADMS_Measurement (the old AppMeasurement SDK, not served here):
 * keeps the settings and the variables of the next call, and logs the calls when debug logging
 * is on; nothing is sent anywhere.
 */
package com.adobe.adms.measurement;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class ADMS_Measurement {

    private static final String TAG = "ADMS_Measurement";
    private static ADMS_Measurement sInstance;

    private String mReportSuiteIDs;
    private String mTrackingServer;
    private String mAppState;
    private String mCurrencyCode;
    private boolean mDebugLogging;
    private String mEvents;
    private final Map<Integer, String> mEvars = new HashMap<>();

    private ADMS_Measurement() {
    }

    public static synchronized ADMS_Measurement sharedInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new ADMS_Measurement();
        }
        return sInstance;
    }

    public void setReportSuiteIDs(String reportSuiteIDs) {
        mReportSuiteIDs = reportSuiteIDs;
    }

    public void setTrackingServer(String trackingServer) {
        mTrackingServer = trackingServer;
    }

    public void setAppState(String appState) {
        mAppState = appState;
    }

    public void setCurrencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
    }

    public void setDebugLogging(boolean debugLogging) {
        mDebugLogging = debugLogging;
    }

    /** Sets eVar number index for the next call; null clears it. */
    public void setEvar(int index, String value) {
        if (value == null) {
            mEvars.remove(index);
        } else {
            mEvars.put(index, value);
        }
    }

    public void setEvents(String events) {
        mEvents = events;
    }

    /** A page view with the given context data. */
    public void track(Hashtable<String, Object> contextData) {
        log("track " + contextData);
    }

    /** A link (click) of linkType named linkName. */
    public void trackLink(String linkURL, String linkType, String linkName, Hashtable<String, Object> variables,
            Hashtable<String, Object> contextData) {
        // linkURL and variables are dropped in this stub; Adobe's SDK sends them with the link
        // hit.
        log("trackLink " + linkType + " " + linkName + " " + contextData);
    }

    private void log(String call) {
        if (mDebugLogging) {
            Log.d(TAG, call + " events=" + mEvents + " evars=" + mEvars + " suite=" + mReportSuiteIDs
                    + " server=" + mTrackingServer + " (not sent)");
        }
    }
}

/*
 * Groups the session data, app name and store details URL used by the rate dialog. A null
 * SessionData becomes NullSessionData so getSessionData never returns null. appName and detailsUrl
 * are kept as given, even null.
 */
package com.beltenex.update_process.rate;

import com.beltenex.update_process.session_updater.NullSessionData;
import com.beltenex.update_process.session_updater.SessionData;

public class RateData {

    private final String detailsUrl;
    private final SessionData sessionData;
    private final String appName;

    public RateData(SessionData sessionData, String appName, String detailsUrl) {
        SessionData data = sessionData == null ? new NullSessionData() : sessionData;

        this.detailsUrl = detailsUrl;
        this.sessionData = data;
        this.appName = appName;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public String getAppName() {
        return appName;
    }
}

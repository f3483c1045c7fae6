/*
 * Groups the session store, app name and remote URL that a share prompt needs; a null session
 * store becomes NullSessionData, so getSessionData never returns null.
 */
package com.beltenex.update_process.share;

import com.beltenex.update_process.session_updater.NullSessionData;
import com.beltenex.update_process.session_updater.SessionData;

public class ShareData {

    private final String appName;
    private final String remoteUrl;
    private final SessionData sessionData;

    public ShareData(SessionData sessionData, String appName, String remoteUrl) {
        // Substituting here spares callers of getSessionData a null check.
        final SessionData actualSessionData = sessionData == null ? new NullSessionData() : sessionData;

        this.appName = appName;
        this.remoteUrl = remoteUrl;
        this.sessionData = actualSessionData;
    }

    public String getAppName() {
        return appName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public SessionData getSessionData() {
        return sessionData;
    }
}

/*
 * Stores string settings in the app's default SharedPreferences and turns the stored cookie
 * domains into either one joined cookie string or entries in the WebView CookieManager. A single
 * process-wide instance is created on the first getInstance call and keeps the Context given then.
 * Every key is the given name plus "txt", so values must be written with saveSetting and read with
 * getSetting. Both cookie methods read the domain count, walk the indexed domain settings, and
 * look up each domain's cookie string.
 */
package com.beltenex.adLibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class AdLibrarySetting {

    private Context mContext;

    private static AdLibrarySetting _instance = null;

    private AdLibrarySetting(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so that two threads on first use cannot each create an instance; the context
     * argument matters only on that first call, and later contexts are ignored.
     */
    public static synchronized AdLibrarySetting getInstance(Context context) {
        if (_instance == null) {
            _instance = new AdLibrarySetting(context);
        }
        return _instance;
    }

    /**
     * Returns defaultValue when there is no context or the key is absent; getSetting("a", "d")
     * reads key "atxt" and returns "d" if it is unset.
     */
    public String getSetting(String name, String defaultValue) {
        String key = name + "txt";
        String value = defaultValue;
        if (mContext != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
            if (settings.contains(key)) {
                value = settings.getString(key, defaultValue);
            }
        }
        return value;
    }

    /**
     * Writes synchronously through commit and returns its result; also returns false when no
     * context was given.
     */
    public boolean saveSetting(String name, String value) {
        boolean result = false;
        boolean isTextBased = true;
        String key = null;
        if (isTextBased) {
            key = name + "txt";
            if (mContext != null) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor editor = settings.edit();
                if (mContext != null) {
                    editor.putString(key, value);
                    result = editor.commit();
                }
            }
        }
        return result;
    }

    /**
     * Appends each domain's cookie string followed by ';'. With a count of "4", indices 0 and 2
     * are read, giving "c0;c2;"; an empty count gives "". A non-numeric count makes parseInt throw
     * NumberFormatException.
     */
    public String getCookieString() {
        int cookieDomainCount = 0;
        StringBuilder cookieBuilder = new StringBuilder();

        String cookieDomainLength = getSetting(AdConstants.COOKIE_DOMAIN_NAME_COUNT, "");

        if (cookieDomainLength.equals("")) {
            cookieDomainCount = 0;
        } else {
            cookieDomainCount = Integer.parseInt(cookieDomainLength);
        }

        for (int i = 0; i < cookieDomainCount; i += 2) {
            // Just to get the domain name.
            final String domain = getSetting(AdConstants.COOKIE_DOMAIN_NAME + i, "");
            // A missing domain setting yields an empty domain, so the lookup falls back to the
            // bare prefix key.
            String value = getSetting(AdConstants.COOKIE_STRING + domain, "");

            cookieBuilder.append(value);
            cookieBuilder.append(';');
        }
        cookieBuilder.trimToSize();
        return cookieBuilder.toString();
    }

    /**
     * Copies the same domain and cookie pairs into the WebView CookieManager, then flushes them
     * with sync. createInstance must run first so that the getInstance call at the end finds a
     * manager.
     */
    public void setCookieManager(Context context) {
        int cookieDomainCount = 0;
        CookieSyncManager.createInstance(context);
        CookieManager cm = CookieManager.getInstance();

        String cookieDomainLength = getSetting(AdConstants.COOKIE_DOMAIN_NAME_COUNT, "");

        if (cookieDomainLength.equals("")) {
            cookieDomainCount = 0;
        } else {
            cookieDomainCount = Integer.parseInt(cookieDomainLength);
        }

        for (int i = 0; i < cookieDomainCount; i += 2) {
            final String domain = getSetting(AdConstants.COOKIE_DOMAIN_NAME + i, "");
            String cookieString = getSetting(AdConstants.COOKIE_STRING + domain, "");
            cm.setCookie(domain, cookieString);
        }
        CookieSyncManager.getInstance().sync();
    }
}

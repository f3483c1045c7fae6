/* Stand-in for the Google Mobile Ads AppEventListener (library not served here): told the app events an ad sends. */
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}

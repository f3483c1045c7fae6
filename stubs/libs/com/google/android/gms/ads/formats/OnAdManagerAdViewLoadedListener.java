/* Stand-in for the Google Mobile Ads OnAdManagerAdViewLoadedListener (library not served here): told each banner a loader delivers. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView adView);
}

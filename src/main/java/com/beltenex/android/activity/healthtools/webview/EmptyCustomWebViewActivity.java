/*
 * Turns off the parent page's ad before the parent sets itself up, then hides the ad view once it
 * has.
 */
package com.beltenex.android.activity.healthtools.webview;

import android.os.Bundle;

/**
 * A CustomWebViewActivity with the page alone, no ad (the privacy policy and terms shown from
 * sign up).
 */
public class EmptyCustomWebViewActivity extends CustomWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Written into the launching intent before super.onCreate, so the flag is already there
        // while the parent activity sets itself up.
        getIntent().putExtra("com.beltenex.android.EXTRAS_WEBVIEW_LOAD_AD", false);
        super.onCreate(savedInstanceState);
        hideAd();
    }
}

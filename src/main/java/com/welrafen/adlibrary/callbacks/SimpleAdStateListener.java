package com.welrafen.adlibrary.callbacks;

import android.view.View;

/**
 * Shows the ad view when an ad loads and hides it when loading fails.
 */
public class SimpleAdStateListener implements IAdStateListener {

    /**
     * May be null, in which case each callback does nothing.
     */
    private View mAdView;

    public SimpleAdStateListener(View view) {
        mAdView = view;
    }
    @Override
    public void onAdLoaded() {
        if (mAdView != null ) {
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad() {
        if (mAdView != null) {
            // GONE rather than INVISIBLE, so a failed ad takes up no layout space.
            mAdView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onAdRefresh() {

    }
}

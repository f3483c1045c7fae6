/*
 * Callback contract reporting ad load success, load failure and refresh events.
 */
package com.welrafen.adlibrary.callbacks;

public interface IAdStateListener {
    void onAdLoaded();
    void onAdFailedToLoad();
    void onAdRefresh();
}

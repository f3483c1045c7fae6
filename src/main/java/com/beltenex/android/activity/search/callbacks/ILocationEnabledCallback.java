/*
 * Callback fired when the user taps the button that enables location.
 */
package com.beltenex.android.activity.search.callbacks;

public interface ILocationEnabledCallback {
    void onLocationEnableButtonClicked();
}

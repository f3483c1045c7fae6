/*
 * Callback that passes a practice location id and its formatted address string.
 */
package com.welrafen.wbmddirectory.intf;

public interface IPracticeLocationChangedListener {

    void onPracticeLocationChanged(String id, String formatedAddress);
}

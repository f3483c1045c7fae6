/*
 * Receives taps and long presses on saved rows, with position and item.
 */
package com.beltenex.android.activity.healthtools.saved.callbacks;

public interface ISavedCallback {

    void onSelected(int pos, Object data);
    void onLongPressed(int pos, Object data);
}

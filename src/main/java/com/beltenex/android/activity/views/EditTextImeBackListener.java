package com.beltenex.android.activity.views;

/**
 * Callback when back button is hit on soft keyboard of EditText
 */
public interface EditTextImeBackListener {
    /**
     * Called on back key release while the field is handling keys. It returns nothing, so it
     * cannot stop the event.
     */
    void onImeBack();
}

package com.beltenex.android.task;

/**
 * Provides a callback for when a contact is saved.
 */
public interface OnContactSavedListener {

    /**
     * Called when a contact is saved.
     *
     * @param result Result of the save attempt as an integer. 0 is success.
     * @param title  The title of the saved contact.
     */
    void onContactSaved(int result, String title);
}

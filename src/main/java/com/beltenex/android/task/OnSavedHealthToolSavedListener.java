package com.beltenex.android.task;

/**
 * Provides a callback for when an item is saved.
 */
public interface OnSavedHealthToolSavedListener {

    /**
     * Called when a save attempt ends.
     *
     * @param result     Result of the save attempt as an integer.
     * @param name       The name of the saved item.
     */
    void onHealthToolSaved(int result, String name);
}

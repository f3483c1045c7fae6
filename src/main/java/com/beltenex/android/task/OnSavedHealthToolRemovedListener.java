package com.beltenex.android.task;

/**
 * Provides a callback for when a saved item is removed.
 */
public interface OnSavedHealthToolRemovedListener {

    /**
     * Called when a saved item is removed.
     *
     * @param result     Result of the removal attempt as an integer.
     * @param instanceId The instance ID of the removed tool.
     */
    void onHealthToolRemoved(int result, String instanceId);
}

/*
 * Called by GetSavedHealthToolTask on the UI thread with whether its fetch succeeded.
 */
package com.beltenex.android.task;

/**
 * Listener that an Activity or Fragment can attach to an AsyncTask
 */
public interface OnSavedHealthToolRetrievedListener {
    public void onHealthToolRetrieved(boolean success);
}

/*
 * Receives the URL of a clicked link as a string.
 */
package com.beltenex.android.task;

/**
 * Callback interface for classes who need to know when a link is clicked on.
 */
public interface OnLinkClickedListener {
    public void onLinkClicked(String url);
}

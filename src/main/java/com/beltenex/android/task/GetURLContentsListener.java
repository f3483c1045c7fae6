/*
 * Callback that receives a downloaded response body, or null when every try failed.
 */
package com.beltenex.android.task;

public interface GetURLContentsListener {
    public void onContentsDownloaded(String response);
}

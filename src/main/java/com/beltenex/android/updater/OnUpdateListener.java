/*
 * Callbacks for update availability, download progress, completion and network errors.
 * LegalUpdateManager hands its listener to the unzip helper.
 */
package com.beltenex.android.updater;

import com.beltenex.android.updater.model.Update;

import java.util.List;

public interface OnUpdateListener {
    void onContentUpdateAvailable(List<Update> updateList);

    void onContentUpdateComplete(Update update);

    void onNetworkError(int i);

    void onProgressUpdate(int progress);

    void onUpdateAvailable(String updateName);

    void onUpdateComplete();

    void onUpdateNotAvailable(String str);

    void setMaxProgress(int max);

    void setProgressMessage(String message);
}

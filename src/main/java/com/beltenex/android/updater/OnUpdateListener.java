package com.beltenex.android.updater;

import com.beltenex.android.updater.model.Update;

import java.util.List;

public interface OnUpdateListener {
    void onContentUpdateAvailable(List<Update> list);

    void onContentUpdateComplete(Update update);

    void onNetworkError(int i);

    void onProgressUpdate(int i);

    void onUpdateAvailable(String str);

    void onUpdateComplete();

    void onUpdateNotAvailable(String str);

    void setMaxProgress(int i);

    void setProgressMessage(String str);
}

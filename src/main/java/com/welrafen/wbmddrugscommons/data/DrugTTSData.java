/*
 * Every accessor is synchronized, the static get() on the class and the others on the instance. A
 * map set on a background thread is therefore seen by readers on other threads. The map itself is
 * handed out, not copied, and is null until the first setTTSData.
 */
package com.welrafen.wbmddrugscommons.data;

import com.welrafen.wbmddrugscommons.model.Tug;

import java.util.HashMap;

/**
 * Process-wide holder for the last TTS drugs data read: the Tug of each drug id.
 */
public class DrugTTSData {

    private static DrugTTSData sInstance;

    private HashMap<String, Tug> mTTSData;

    private DrugTTSData() {
    }

    public static synchronized DrugTTSData get() {
        if (sInstance == null) {
            sInstance = new DrugTTSData();
        }
        return sInstance;
    }

    public synchronized HashMap<String, Tug> getTTSData() {
        return mTTSData;
    }

    public synchronized void setTTSData(HashMap<String, Tug> ttsData) {
        mTTSData = ttsData;
    }
}

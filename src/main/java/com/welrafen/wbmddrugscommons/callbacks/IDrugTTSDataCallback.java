/*
 * Reports TTS drug data as a map from string keys to Tug values, or an error message.
 */
package com.welrafen.wbmddrugscommons.callbacks;

import com.welrafen.wbmddrugscommons.model.Tug;

import java.util.HashMap;

public interface IDrugTTSDataCallback {
    void onTTSDrugDataReceived(HashMap<String, Tug> ttsWithTugs);
    void onTTSDrugDataError(String errorMessage);
}

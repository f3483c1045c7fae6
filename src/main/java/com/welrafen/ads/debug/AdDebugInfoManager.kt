/*
 * Thin logging wrapper with a fixed tag, writing one debug line per request stage.
 */
package com.welrafen.ads.debug

import android.util.Log

/**
 * Writes each request and its outcome to the log, under the tag AdDebug.
 */
class AdDebugInfoManager {

    companion object {
        const val TAG = "AdDebug"
    }

    fun logAdRequested(info: AdDebugInfo) {
        Log.d(TAG, "Requested: ${info.shortInfo()}")
    }

    fun logAdLoaded(info: AdDebugInfo) {
        Log.d(TAG, "Loaded: ${info.shortInfo()}")
    }

    fun logAdFailed(info: AdDebugInfo) {
        // A missing error message is written as "null".
        Log.d(TAG, "Failed: ${info.shortInfo()} ${info.errorMessage} (${info.errorCode})")
    }
}

/*
 * Reads a bundled asset as text for the JSON UI view.
 */
package com.welrafen.ads.serverdrivenui

import com.welrafen.ads.manager.AdSettings

/**
 * The JSON UI descriptions shipped with the app (in assets/), used when an ad sends none.
 */
object JsonUIHelper {

    /**
     * The asset's text, or "" when it can't be read.
     */
    @JvmStatic
    fun loadFromAssets(fileName: String): String {
        // An AdSettings that isn't set up yet also gives "". use closes the reader after the whole
        // file has been read.
        val context = AdSettings.sharedOrNull?.context ?: return ""
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            ""
        }
    }
}

/*
 * Built from the openFullscreenAd event JSON and Parcelable, so it can travel in a Bundle or an
 * Intent.
 */
package com.welrafen.ads.appevent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * The openFullscreenAd app event: the page to show full screen, and whether to show it at once or
 * load it first and show it when loaded.
 */
@Parcelize
data class AdAppEventFullScreenAdModel(val urlString: String?, val shouldLoadImmediately: Boolean) : Parcelable {
    /**
     * A missing or empty url becomes null; a missing loadImmediately becomes false.
     */
    constructor(fromJson: JSONObject) : this(
        fromJson.optString("url").takeIf { it.isNotEmpty() },
        fromJson.optBoolean("loadImmediately", false)
    )
}

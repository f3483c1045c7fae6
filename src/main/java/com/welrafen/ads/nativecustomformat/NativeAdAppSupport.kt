/*
 * A single nullable string an app implements to pass data into native ads.
 */
package com.welrafen.ads.nativecustomformat

/**
 * Data the app hands to native ads: a JSON object string (the formulary ad reads its activation
 * details from it), or null.
 */
interface NativeAdAppSupport {
    val extraObject: String?
}

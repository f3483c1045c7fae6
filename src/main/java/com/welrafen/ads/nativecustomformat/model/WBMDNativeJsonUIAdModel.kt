/*
 * A single key, whose text, JSON_UI, differs from the constant's name.
 */
package com.welrafen.ads.nativecustomformat.model

/**
 * Asset names of the formats drawn from a JSON UI description.
 */
object WBMDNativeJsonUIAdModel {
    const val JsonUI = "JSON_UI"
}

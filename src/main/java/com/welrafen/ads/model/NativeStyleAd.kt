/*
 * Display styles that choose which native ad layout gets shown.
 */
package com.welrafen.ads.model

enum class NativeStyleAd {
    TEXT_AD,
    GRAPHIC_DRIVER_SMALL_AD,
    GRAPHIC_DRIVER_LARGE_AD
}

/*
 * Pairs each app event with the string value it carries.
 */
package com.welrafen.ads.appevent

enum class AdAppEvent(val value: String) {
    AdInfo("adInfo"),
    OpenFullScreenAd("openFullscreenAd")
}

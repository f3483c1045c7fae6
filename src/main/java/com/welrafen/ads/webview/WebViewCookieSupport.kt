/*
 * A read-only view, since the interface offers no way to change the map.
 */
package com.welrafen.ads.webview

/**
 * Cookies the app's web pages need in the ad web views: page URL to cookie ("name=value").
 */
interface WebViewCookieSupport {
    val cookiesMap: Map<String, String>
}

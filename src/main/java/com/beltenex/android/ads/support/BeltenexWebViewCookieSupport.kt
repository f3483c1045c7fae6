/*
 * WebView cookie hook that always supplies an empty cookie map.
 */
package com.beltenex.android.ads.support

import com.welrafen.ads.webview.WebViewCookieSupport

class BeltenexWebViewCookieSupport : WebViewCookieSupport {
    override val cookiesMap: Map<String, String> get() = emptyMap()
}

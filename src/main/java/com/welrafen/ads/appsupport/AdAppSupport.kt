/*
 * One object carries all four hooks; each property is non-null, so an implementation must supply
 * every one, even one that does nothing.
 */
package com.welrafen.ads.appsupport

import com.welrafen.ads.analytics.AdAppAnalyticsSupport
import com.welrafen.ads.debug.sample.bidding.AdBiddingSupport
import com.welrafen.ads.nativecustomformat.NativeAdAppSupport
import com.welrafen.ads.webview.WebViewCookieSupport

/**
 * What the app supplies to the ad library: its bidders, its analytics, the cookies of the ad web
 * pages and the extra data of native ads.
 */
interface AdAppSupport {
    val adBiddingSupport: AdBiddingSupport
    val adAppAnalyticsSupport: AdAppAnalyticsSupport
    val webViewCookieSupport: WebViewCookieSupport
    val nativeAdAppSupport: NativeAdAppSupport
}

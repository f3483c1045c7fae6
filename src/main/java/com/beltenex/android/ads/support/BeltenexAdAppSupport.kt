/*
 * Groups the app's ad support hooks into one AdAppSupport object. Each property defaults to a
 * local implementation that returns null or empty values, and the analytics hook also logs
 * actions.
 */
package com.beltenex.android.ads.support

import com.welrafen.ads.analytics.AdAppAnalyticsSupport
import com.welrafen.ads.appsupport.AdAppSupport
import com.welrafen.ads.debug.sample.bidding.AdBiddingSupport
import com.welrafen.ads.nativecustomformat.NativeAdAppSupport
import com.welrafen.ads.webview.WebViewCookieSupport

class BeltenexAdAppSupport : AdAppSupport {
    /**
     * These properties are var, so any single hook can be replaced after construction.
     */
    override var adBiddingSupport: AdBiddingSupport = BeltenexAdBidding()
    override var adAppAnalyticsSupport: AdAppAnalyticsSupport = BeltenexAdsAnalytics()
    override var webViewCookieSupport: WebViewCookieSupport = BeltenexWebViewCookieSupport()
    override var nativeAdAppSupport: NativeAdAppSupport = BeltenexNativeAdAppSupport()

}

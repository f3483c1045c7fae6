/*
 * The app implements this; both values may be null, and AdManager treats null bidders as none.
 */
package com.welrafen.ads.debug.sample.bidding

import com.welrafen.ads.bidding.AdBiddingProvider

/**
 * The app's bidders, asked before every request, and the profile segment it targets.
 */
interface AdBiddingSupport {
    val profileSegVar: String?
    val listOfBiddingProviders: List<AdBiddingProvider>?
}

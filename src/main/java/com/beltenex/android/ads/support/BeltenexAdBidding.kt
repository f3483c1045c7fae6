/*
 * Bidding hook that supplies nothing: the profile segment value and the bidding provider list both
 * always return null.
 */
package com.beltenex.android.ads.support

import com.welrafen.ads.bidding.AdBiddingProvider
import com.welrafen.ads.debug.sample.bidding.AdBiddingSupport

class BeltenexAdBidding : AdBiddingSupport {
    override val profileSegVar: String?
        get() = null
    override val listOfBiddingProviders: List<AdBiddingProvider>?
        get() = null
}

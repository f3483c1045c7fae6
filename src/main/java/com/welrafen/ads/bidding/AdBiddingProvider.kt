/*
 * Holds one bidder's results between its fetch and the ad request: the subclass stores bids and
 * the chosen bid through the setters, and the request side reads them back.
 */
package com.welrafen.ads.bidding

import android.content.Context
import android.os.Bundle
import com.welrafen.ads.model.WBMDAdRequest

/**
 * A bidder asked before each ad request. It answers through completion; AdManager then adds its
 * bids and the parameters of the bid it keeps for the request (by request identifier) to the
 * request's targeting.
 */
abstract class AdBiddingProvider {

    /**
     * Starts as an empty Bundle, so getBids gives null only after setBids(null).
     */
    private var bids: Bundle? = Bundle()
    private var adBiddingRequestModifierData: AdBiddingRequestModifierData? = null
    /**
     * Keyed by request identifier; getBiddingKeyValue returns this map itself, so changes a caller
     * makes show here.
     */
    private val biddingKeyValue = HashMap<String, AdBiddingRequestModifierData>()

    abstract fun getBidsForRequest(context: Context, adRequest: WBMDAdRequest, completion: () -> Unit)

    /** Whether a bid is kept for later requests once used. */
    open fun shouldCacheBids(): Boolean = false

    fun getBids(): Bundle? = bids

    fun setBids(bids: Bundle?) {
        this.bids = bids
    }

    fun getAdBiddingRequestModifierData(): AdBiddingRequestModifierData? = adBiddingRequestModifierData

    fun setAdBiddingRequestModifierData(data: AdBiddingRequestModifierData?) {
        adBiddingRequestModifierData = data
    }

    fun getBiddingKeyValue(): HashMap<String, AdBiddingRequestModifierData>? = biddingKeyValue
}

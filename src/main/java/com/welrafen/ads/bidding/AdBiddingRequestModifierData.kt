package com.welrafen.ads.bidding

import com.google.android.gms.ads.AdSize

/**
 * The bid a bidder keeps for one request: the key-values it adds, the size it bid on and its price.
 */
data class AdBiddingRequestModifierData(
    val requestParametersData: HashMap<String, String>,
    val adData: AdSize,
    val price: Double
)

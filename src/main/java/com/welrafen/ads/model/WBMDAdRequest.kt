/*
 * Holds a request's params, an id and an impression state flow. equals isn't overridden, so two
 * requests with equal params still differ.
 */
package com.welrafen.ads.model

import com.welrafen.ads.IAdParams
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * One ad request. Compared by identity: the debugger and the bidders key their data on it.
 */
class WBMDAdRequest(val adParams: IAdParams, val identifier: String = UUID.randomUUID().toString()) {
    val impressionStateFlow: MutableStateFlow<WBMDAdImpressionState> = MutableStateFlow(WBMDAdImpressionState.None)
}

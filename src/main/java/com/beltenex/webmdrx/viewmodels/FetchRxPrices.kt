/*
 * Suspending extension passing the pricing listener unchanged to the view model's
 * fetchRxPricesApi.
 */
package com.beltenex.webmdrx.viewmodels

import com.beltenex.webmdrx.intf.IPricingReceivedListener

suspend fun PricingActivityViewModel.fetchRxPrices(listener: IPricingReceivedListener) {
    this.fetchRxPricesApi(listener)
}

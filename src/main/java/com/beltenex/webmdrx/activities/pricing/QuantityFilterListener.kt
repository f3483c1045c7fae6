/*
 * Reacts to a quantity pick by clearing the price list, then updating the view model's quantity
 * and refetching prices.
 */
package com.beltenex.webmdrx.activities.pricing

import com.beltenex.webmdrx.intf.OnFilterItemSelectedListener

class QuantityFilterListener(private val activity: PricingActivity) :
    OnFilterItemSelectedListener {
    override fun onItemSelected(value: String) {
        activity.clearPricingListAndShowShimmer()
        val quantity = activity.viewModel?.getDrug()?.quantityList?.firstOrNull {
            value == it.display.toString()
        } ?: return
        activity.viewModel?.updateDisplayAndPriceQuantity(quantity)
        activity.viewModel?.getDrug()?.let { activity.fetchPricesUsingFilters(it) }
    }
}

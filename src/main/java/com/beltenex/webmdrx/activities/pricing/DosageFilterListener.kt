/*
 * Passes each selected value to the pricing activity tagged as the dosage filter, matching the
 * brand and form listeners.
 */
package com.beltenex.webmdrx.activities.pricing

import com.beltenex.webmdrx.intf.OnFilterItemSelectedListener
import com.beltenex.webmdrx.pricing.filters.FilterTypes

class DosageFilterListener(private val activity: PricingActivity) :
    OnFilterItemSelectedListener {
    override fun onItemSelected(value: String) {
        activity.onFilterItemSelected(FilterTypes.DOSAGE, value)
    }
}

package com.beltenex.webmdrx.models

import java.util.Locale

/**
 * What a pharmacy's marker shows on the prices map: its name, address and discount price.
 */
class MarkerWindow(
    val pharmacyName: String?,
    val streetAddress: String?,
    val cityStateZip: String?,
    val discountPricing: Double?
) {
    /** The price as the list shows it, e.g. 4.5 gives "$4.50". */
    fun toStringDiscountPricing(): String = "$" + String.format(Locale.US, "%.2f", discountPricing ?: 0.0)
}

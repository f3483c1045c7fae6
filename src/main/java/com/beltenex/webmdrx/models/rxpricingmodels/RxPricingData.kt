package com.beltenex.webmdrx.models.rxpricingmodels

import com.google.gson.annotations.SerializedName

/**
 * Quantity arrives as a string, not a number; the JSON key "Prices" maps to prices.
 */
data class RxPricingData(
    @SerializedName("id") val id: String,
    @SerializedName("Quantity") val quantity: String,
    @SerializedName("Prices") val prices: List<Price>
)

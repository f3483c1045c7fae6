package com.beltenex.webmdrx.models.rxpricingmodels

import com.google.gson.annotations.SerializedName

/**
 * The data of a pricing response: the prices with their meta block.
 */
data class Data(
    @SerializedName("rxpricing") val rxpricing: Rxpricing
)

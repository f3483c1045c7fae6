/*
 * Pairs RxPricingData with Meta; isParticipant is false unless given when built in Kotlin.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import com.google.gson.annotations.SerializedName

data class Rxpricing(

    @SerializedName("data") val data: RxPricingData,
    @SerializedName("meta") val meta: Meta,
    @SerializedName("isParticipant") val isParticipant: Boolean = false
)

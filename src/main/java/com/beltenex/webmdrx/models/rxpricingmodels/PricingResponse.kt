/*
 * The top-level pricing reply, made of a numeric code, a status string and the Data payload.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import com.google.gson.annotations.SerializedName

data class PricingResponse(

         @SerializedName("code")
         val code: Int = 0,
         @SerializedName("data")
         val data: Data,
         @SerializedName("status")
         val status: String = "")

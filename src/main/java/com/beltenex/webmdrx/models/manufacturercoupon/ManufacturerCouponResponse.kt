/*
 * Wraps a coupon payload with a numeric code, a participation flag and a status string, each read
 * by Gson from its named JSON key.
 */
package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

data class ManufacturerCouponResponse (

    @SerializedName("code")
    val code:Int = 0,
    @SerializedName("data")
    val data:ManufacturerCoupon,
    @SerializedName("isParticipant")
    val isParticipant:Boolean = false,
    @SerializedName("status")
    val status:String = ""

)

/*
 * Holds a success card's subtitle, title and message strings, each defaulting to empty text.
 */
package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

data class SuccessCard (
    @SerializedName("subTitle")
    val subTitle: String="",
    @SerializedName("title")
    val title: String="",
    @SerializedName("message")
    val message: String=""
)

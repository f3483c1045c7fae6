package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 * desc: This class is used to provide copy text for disclaimer text in form
 */
data class DisclaimerText(
    @SerializedName("checkbox")
    val checkbox: Boolean = false,
    @SerializedName("text")
    val text: String = ""
)

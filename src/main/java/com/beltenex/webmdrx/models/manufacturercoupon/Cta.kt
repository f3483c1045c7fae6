package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 * desc: This class is used to provide omniture link name and text for the button
 */
data class Cta(
    @SerializedName("omniture")
    val omniture: String,
    @SerializedName("text")
    val text: String = ""
)

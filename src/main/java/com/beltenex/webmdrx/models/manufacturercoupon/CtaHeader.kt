package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 * desc: This class is used to provide copy text for button and header in form
 */
data class CtaHeader(
    @SerializedName("ctaText")
    val ctaText: List<String>?,
    @SerializedName("titleText")
    val titleText: String = ""
)

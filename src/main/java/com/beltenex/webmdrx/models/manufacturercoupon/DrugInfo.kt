package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 * desc: This class is used to provide Drug info and description of the drugname
 */
data class DrugInfo(
    @SerializedName("genericDrugName")
    val genericDrugName: List<String>?,
    @SerializedName("drugName")
    val drugName: String = "",
    @SerializedName("aboutText")
    val aboutText: List<String>?
)

package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 *Model for Pricing of the drug
 */
data class Pricing (
    @SerializedName("rxPriceText")
    val rxPriceText:String = "",
    @SerializedName("retailPriceText")
    val retailPriceText:String = "",
    @SerializedName("rxPrice")
    val rxPrice:String = "",
    @SerializedName("retail")
    val retail:String = ""
)

/*
 * Holds one drug-pricing entry that Gson fills from JSON. Each property maps to the key named in
 * its annotation, so the Kotlin names can change without breaking parsing.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import com.google.gson.annotations.SerializedName

/**
 * Only Quantity and savingsPercentage are parsed as numbers. The prices and savings stay strings,
 * exactly as the JSON sends them.
 */
data class DrugPricingList(
    @SerializedName("drugName")
    var drugName: String,
    @SerializedName("form")
    var form:String,
    @SerializedName("strength")
    var strength:String,
    @SerializedName("NDC")
    var ndc:String,
    @SerializedName("id")
    var id:String,
    @SerializedName("seoName")
    var seoName:String,
    @SerializedName("friendlyUrl")
    var friendlyUrl:String,
    @SerializedName("displayQuantity")
    var displayQuantity:String,
    @SerializedName("Quantity")
    var Quantity:Float,

    @SerializedName("savingsPercentage")
    var savingsPercentage:Int,
    @SerializedName("savingsPrice")
    var savingsPrice:String,
    @SerializedName("estCashSavings")
    var estCashSavings:String

)

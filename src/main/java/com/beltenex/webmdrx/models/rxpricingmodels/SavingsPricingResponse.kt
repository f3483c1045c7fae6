/*
 * Carries a savings pricing reply's code, status and count; drugPricingList starts as an empty
 * mutable list unless passed.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import com.google.gson.annotations.SerializedName

data class SavingsPricingResponse(
    @SerializedName("code") var code: Int,
    @SerializedName("status") var status: String,
    @SerializedName("count") var count: Int,
    @SerializedName("drugPricingList") var drugPricingList: ArrayList<DrugPricingList> = arrayListOf()
)

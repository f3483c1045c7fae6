package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

/**
 * The state or province: ID is its code (e.g. "NY"), CountryID the country's code.
 */
data class AdministrativeArea(
    @field:SerializedName("ID")
    val ID: String,
    @field:SerializedName("LocalizedName")
    val localizedName: String,
    @field:SerializedName("CountryID")
    val countryID: String?
)

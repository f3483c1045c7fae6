/*
 * Gson fills the English name, ID and localized name from the JSON keys annotated on each field.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

data class Country(
    @field:SerializedName("EnglishName")
val englishName: String,
    @field:SerializedName("ID")
val iD: String,
    @field:SerializedName("LocalizedName")
val localizedName: String
)

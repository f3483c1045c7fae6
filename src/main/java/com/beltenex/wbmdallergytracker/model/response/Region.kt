/*
 * Gson fills the region's English name, ID and localized name, the same fields and keys that
 * Country uses.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

data class Region(
    @field:SerializedName("EnglishName")
val englishName: String,
    @field:SerializedName("ID")
val iD: String,
    @field:SerializedName("LocalizedName")
val localizedName: String
)

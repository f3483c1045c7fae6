/*
 * Gson maps the enclosing city's English name, Key and localized name from the annotated JSON
 * keys.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

data class ParentCity(
    @field:SerializedName("EnglishName")
    val englishName: String,
    @field:SerializedName("Key")
    val key: String,
    @field:SerializedName("LocalizedName")
    val localizedName: String
)

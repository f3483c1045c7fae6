/*
 * Gson model for the JSON "docs" array, which defaults to an empty list.
 */
package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName

data class Providers(
    @SerializedName("docs")
    var docs: ArrayList<Doctor> = arrayListOf(),
)

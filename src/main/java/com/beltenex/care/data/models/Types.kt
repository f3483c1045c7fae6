/*
 * Gson model of one type group: its typeID, an optional totalCount, and a references list that is
 * empty by default.
 */
package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName

data class Types(
    @SerializedName("typeID")
    var typeID: String? = null,
    @SerializedName("totalCount")
    var totalCount: Int? = null,
    @SerializedName("references")
    var references: ArrayList<References> = arrayListOf(),
)

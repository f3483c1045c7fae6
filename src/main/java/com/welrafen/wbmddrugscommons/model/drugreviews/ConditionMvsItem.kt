/*
 * Gson-mapped condition entry with a secondary id, a name and a total rating count; the count is a
 * Double, so JSON 12 reads as 12.0.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class ConditionMvsItem(

    @field:SerializedName("secondaryid_s")
    val secondaryidS: String = "",

    @field:SerializedName("SecondaryName_s")
    val secondaryNameS: String = "",

    @field:SerializedName("totalratingcount_i")
    val totalratingcountI: Double = 0.0
)

/*
 * Gson fills the unit label, the numeric unit type and the measured value from the annotated JSON
 * keys.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

data class Imperial(
    @field:SerializedName("Unit")
val unit: String,
    @field:SerializedName("UnitType")
val unitType: Int,
    @field:SerializedName("Value")
val value: Double
)

/*
 * Metric has the same shape as Imperial: Gson maps the Unit, UnitType and Value keys onto these
 * fields.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

data class Metric(
    @field:SerializedName("Unit")
val unit: String,
    @field:SerializedName("UnitType")
val unitType: Int,
    @field:SerializedName("Value")
val value: Double
)

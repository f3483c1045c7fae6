/*
 * Gson parses the nested Imperial and Metric JSON objects into the two readings of one elevation.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

data class Elevation(
    @field:SerializedName("Imperial")
val imperial: Imperial,
    @field:SerializedName("Metric")
val metric: Metric
)

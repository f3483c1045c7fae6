/*
 * Gson reads latitude and longitude as doubles and nests an Elevation that holds imperial and
 * metric readings.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

data class GeoPosition(
    @field:SerializedName("Elevation")
    val elevation: Elevation,
    @field:SerializedName("Latitude")
val latitude: Double,
    @field:SerializedName("Longitude")
val longitude: Double
)

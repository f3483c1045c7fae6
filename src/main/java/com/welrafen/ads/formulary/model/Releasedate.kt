/*
 * Holds a date as Gson reads it from JSON, with each key mapped by SerializedName to the property
 * of the same name.
 */
package com.welrafen.ads.formulary.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except chronology has a default, so the constructor always needs a Chronology
 * argument.
 */
data class Releasedate(
    @SerializedName("dayOfWeek") val dayOfWeek: String = "",
    @SerializedName("month") val month: String = "",
    @SerializedName("year") val year: Int = 0,
    @SerializedName("dayOfYear") val dayOfYear: Int = 0,
    @SerializedName("era") val era: String = "",
    @SerializedName("dayOfMonth") val dayOfMonth: Int = 0,
    @SerializedName("monthValue") val monthValue: Int = 0,
    @SerializedName("chronology") val chronology: Chronology,
    @SerializedName("leapYear") val leapYear: Boolean = false,
)

package com.welrafen.ads.formulary.model

import com.google.gson.annotations.SerializedName

/**
 * The calendar of a release date, such as ISO.
 */
data class Chronology(
    @SerializedName("id") val id: String = "",
    @SerializedName("calendarType") val calendarType: String = ""
)

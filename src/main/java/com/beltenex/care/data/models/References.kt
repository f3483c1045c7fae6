package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName

/**
 * One place from the location type-ahead. lat and lon come as text; absent keys stay null.
 */
data class References(
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("county") var county: String? = null,
    @SerializedName("zip") var zip: String? = null,
    @SerializedName("lat") var lat: String? = null,
    @SerializedName("lon") var lon: String? = null
) {
    /**
     * "City, ST", leaving out the parts that are missing.
     */
    val cityState: String
        get() = listOf(city, state).filterNot { it.isNullOrEmpty() }.joinToString(", ")
}

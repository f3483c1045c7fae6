package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

/**
 * One location: its key (taken by the indices and forecast calls), name, postal code and areas.
 */
data class AccWeatherLocalDataResponseItem(
    @field:SerializedName("Key")
    val key: String,
    @field:SerializedName("LocalizedName")
    val localizedName: String,
    @field:SerializedName("PrimaryPostalCode")
    val primaryPostalCode: String,
    @field:SerializedName("AdministrativeArea")
    val administrativeArea: AdministrativeArea,
    @field:SerializedName("Region")
    val region: Region?,
    @field:SerializedName("Country")
    val country: Country?,
    @field:SerializedName("ParentCity")
    val parentCity: ParentCity?,
    @field:SerializedName("TimeZone")
    val timeZone: TimeZone?,
    @field:SerializedName("GeoPosition")
    val geoPosition: GeoPosition?
)

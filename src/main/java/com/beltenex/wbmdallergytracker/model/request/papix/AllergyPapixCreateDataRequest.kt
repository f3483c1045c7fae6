/*
 * Gson body for creating allergy data, holding allergen thresholds, locations and the alert
 * opt-in; Type defaults to allergyData unless the caller passes another value.
 */
package com.beltenex.wbmdallergytracker.model.request.papix

import com.google.gson.annotations.SerializedName

data class AllergyPapixCreateDataRequest(
    @SerializedName("Allergy")
    val levels: List<AllergyPapixItem>,
    @SerializedName("Locations")
    var locations: List<AllergyLocationPapix>,
    @SerializedName("Type")
    val type: String = "allergyData",
    @SerializedName("AllergyAlertsOptIn")
    var optInAllergyAlert: Boolean
)

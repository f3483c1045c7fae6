/*
 * Gson shape of one stored allergy record, carrying the same keys as the create request plus a
 * nullable _id.
 */
package com.beltenex.wbmdallergytracker.model.request.papix

import com.google.gson.annotations.SerializedName

data class AllergyPapixDataItem(
    @SerializedName("Allergy")
    val levels: List<AllergyPapixItem>,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("Locations")
    val locations: List<AllergyLocationPapix>,
    @SerializedName("Type")
    val recipientTypeName: String,
    @SerializedName("AllergyAlertsOptIn")
    val optInAllergyAlert: Boolean
)

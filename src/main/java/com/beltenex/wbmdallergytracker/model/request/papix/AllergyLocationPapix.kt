/*
 * Gson maps one location entry, writing the property active under the JSON key isPrimary.
 */
package com.beltenex.wbmdallergytracker.model.request.papix

import com.google.gson.annotations.SerializedName

data class AllergyLocationPapix(
    @SerializedName("isPrimary")
    val active: String,
    @SerializedName("zipCode")
    val zipCode: String
)

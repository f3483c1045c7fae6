/*
 * One allergen entry; Gson writes the level property under the key threshold.
 */
package com.beltenex.wbmdallergytracker.model.request.papix

import com.google.gson.annotations.SerializedName

data class AllergyPapixItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("threshold")
    val level: String
)

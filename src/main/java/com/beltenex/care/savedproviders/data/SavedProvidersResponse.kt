/*
 * Gson envelope for a saved-providers reply, carrying a numeric code, a status text and a
 * SavedProvidersData payload.
 */
package com.beltenex.care.savedproviders.data

import com.google.gson.annotations.SerializedName

data class SavedProvidersResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("data") var data: SavedProvidersData? = SavedProvidersData()
)

/*
 * Gson model of the profile reply, holding a code, status text and list of ProviderProfileData
 * defaulting to empty.
 */
package com.beltenex.care.profile.data

import com.google.gson.annotations.SerializedName

data class ProviderProfileResponse(
        @SerializedName("code")
        var code: Int? = null,
        @SerializedName("data")
        var data: ArrayList<ProviderProfileData> = arrayListOf(),
        @SerializedName("status")
        var status: String? = null
)

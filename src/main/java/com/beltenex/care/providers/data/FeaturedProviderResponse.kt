/*
 * Models a JSON response envelope of status, code, payload, timing and execution time, with Gson
 * mapping keys by name.
 */
package com.beltenex.care.providers.data

import com.google.gson.annotations.SerializedName

data class FeaturedProviderResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("data") var data: FeaturedData? = FeaturedData(),
    @SerializedName("time") var time: Time? = Time(),
    @SerializedName("execTime") var execTime: Int? = null
)

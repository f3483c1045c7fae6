/*
 * Maps a reply's code, data, drug_ndc and status keys.
 */
package com.beltenex.webmdrx.models.manufacturercouponsms

import com.google.gson.annotations.SerializedName

data class ManufacturerSmsResponse (
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("data")
    val data: Any,

    @SerializedName("drug_ndc")
    val drugNdc: String = "",

    @SerializedName("status")
    val status: String = ""
)

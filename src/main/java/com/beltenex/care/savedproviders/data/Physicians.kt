/*
 * Gson model holding one provider id under the JSON key providerid.
 */
package com.beltenex.care.savedproviders.data

import com.google.gson.annotations.SerializedName

data class Physicians(
    @SerializedName("providerid")
    var providerid: String? = null
)

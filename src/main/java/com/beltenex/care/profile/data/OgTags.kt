/*
 * Gson model carrying one nullable image string from the JSON key image.
 */
package com.beltenex.care.profile.data

import com.google.gson.annotations.SerializedName

data class OgTags (
    @SerializedName("image")
    var image: String? = null
)

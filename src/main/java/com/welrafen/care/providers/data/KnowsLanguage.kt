/*
 * Gson maps "@type" to type and fills languages by its field name; name takes any JSON shape.
 */
package com.welrafen.care.providers.data

import com.google.gson.annotations.SerializedName

data class KnowsLanguage(
    @SerializedName("@type")
    var type: String? = null,
    var languages: ArrayList<String> = ArrayList(),
    @SerializedName("name")
    var name:Any? = null)

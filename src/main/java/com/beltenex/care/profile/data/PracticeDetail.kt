/*
 * Maps a practice's names, description, id, slug, link title and percentage from JSON through
 * Gson, with every field nullable.
 */
package com.beltenex.care.profile.data

import com.google.gson.annotations.SerializedName

/**
 * percentage is kept as a String, so callers must parse it before using it as a number.
 */
data class PracticeDetail(
    @SerializedName("consumername")
    var consumername: String? = null,

    @SerializedName("practicingname")
    var practicingname: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("linktitle")
    var linktitle: String? = null,

    @SerializedName("percentage")
    var percentage : String? = null
)

/*
 * Maps a lookup result block from JSON: the code, returned docs, numFound and start; docs defaults
 * to an empty list.
 */
package com.beltenex.android.model

import com.google.gson.annotations.SerializedName

data class Lookup(
        @SerializedName("code")
        var code: Int? = null,
        @SerializedName("docs")
        var docs: ArrayList<Docs> = arrayListOf(),
        @SerializedName("numFound")
        var numFound: Int? = null,
        @SerializedName("start")
        var start: Int? = null
)

/*
 * Gson-mapped result block: a code, a Docs list, numFound, start and Facets.
 */
package com.beltenex.android.model

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep these defaults, since all parameters have one.
 */
data class Cms (

            @SerializedName("code")
            var code: Int? = null,
            @SerializedName("docs")
            var docs: ArrayList<Docs> = arrayListOf(),
            @SerializedName("numFound")
            var numFound: Int? = null,
            @SerializedName("start")
            var start: Int? = null,
            @SerializedName("facets")
            var facets: Facets? = Facets()
    )

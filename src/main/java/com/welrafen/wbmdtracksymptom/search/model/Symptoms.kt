/*
 * Result block whose docs list holds the hits. The code, numFound and start values are read as
 * plain integers.
 */
package com.welrafen.wbmdtracksymptom.search.model

import com.google.gson.annotations.SerializedName

data class Symptoms(
    @SerializedName("code")
    var code: Int,
    @SerializedName("docs")
    var docs: List<Doc>,
    @SerializedName("facets")
    var facets: Facets,
    @SerializedName("numFound")
    var numFound: Int,
    @SerializedName("start")
    var start: Int
)

/*
 * Gson-mapped block with the same code, docs, numFound and start keys as Cms, but without facets.
 */
package com.beltenex.android.model

import com.google.gson.annotations.SerializedName

/**
 * Omitted keys keep these defaults.
 */
data class DrugItem (
            @SerializedName("code")
            var code: Int? = null,
            @SerializedName("docs")
            var docs: ArrayList<Docs> = arrayListOf(),
            @SerializedName("numFound")
            var numFound: Int? = null,
            @SerializedName("start")
            var start: Int? = null
    )

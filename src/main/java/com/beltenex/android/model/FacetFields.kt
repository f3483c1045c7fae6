/*
 * Holds the content_type facet values, defaulting to an empty list.
 */
package com.beltenex.android.model

import com.google.gson.annotations.SerializedName

data class FacetFields(
        @SerializedName("content_type")
        var contentType: ArrayList<String> = arrayListOf()
)

/*
 * Pairs the response's query object with its matching symptoms.
 */
package com.welrafen.wbmdtracksymptom.search.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("query")
    var query: Query,
    @SerializedName("symptoms")
    var symptoms: Symptoms
)

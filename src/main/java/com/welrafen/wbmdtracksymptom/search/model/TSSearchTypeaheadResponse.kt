/*
 * Top-level typeahead reply; callers get its hits through getTrackSymptomResults.
 */
package com.welrafen.wbmdtracksymptom.search.model

import com.google.gson.annotations.SerializedName
import com.welrafen.wbmdtracksymptom.model.ISearchSymptomDataInterface

data class TSSearchTypeaheadResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var data: Data?,
    @SerializedName("status")
    var status: String
) {
    /**
     * Copies the docs into a new list typed by the shared interface. A null data gives an empty
     * list.
     */
    fun getTrackSymptomResults(): MutableList<ISearchSymptomDataInterface> {
        return data?.symptoms?.docs?.toMutableList() ?: mutableListOf()
    }
}

/*
 * One search hit parsed from JSON; its ID names a linked condition when there is one, and
 * otherwise the symptom itself.
 */
package com.welrafen.wbmdtracksymptom.search.model

import com.google.gson.annotations.SerializedName
import com.welrafen.wbmdtracksymptom.model.ISearchSymptomDataInterface

//ISearchSymptomDataInterface implementation so as to use the search result in a common adapter
data class Doc(
    @SerializedName("ConditionChronicID_s")
    var conditionChronicIDS: List<String?>?,
    @SerializedName("id")
    var symptomID: String,
    @SerializedName("Name")
    var symptomName: String,
    @SerializedName("Source")
    var source: String
) : ISearchSymptomDataInterface {

    companion object {
        const val CONDITION = "condition"
    }

    /**
     * Only the first condition ID is used. For example, ["123", "456"] gives "condition-123",
     * while a null or empty list falls back to symptomID.
     */
    override val ID: String get() {
        return if (!conditionChronicIDS.isNullOrEmpty()) {
            "$CONDITION-${conditionChronicIDS!![0]}"
        } else {
            symptomID
        }
    }

    override val name: String get() {
        return symptomName
    }
}

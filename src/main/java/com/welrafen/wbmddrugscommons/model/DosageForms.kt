package com.welrafen.wbmddrugscommons.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a monograph's dosage_forms, under the keys the Constants name.
 */
data class DosageForms(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("dose_forms")
    var doseForms: String? = null,
    @SerializedName("med_strength")
    var medStrength: String? = null,
    @SerializedName("med_unit")
    var medUnit: String? = null,
    @SerializedName("route")
    var route: String? = null,
    @SerializedName("dispensable_drug_id")
    var dispensableDrugId: String? = null,
    @SerializedName("dispensable_drug_status_code")
    var dispensableDrugStatusCode: String? = null,
    @SerializedName("monograph_ids")
    var monographIds: ArrayList<String> = arrayListOf()
)

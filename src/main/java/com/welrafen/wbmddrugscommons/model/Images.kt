/*
 * Models one image entry that Gson reads from JSON, with each property bound to its wire key by
 * @SerializedName.
 */
package com.welrafen.wbmddrugscommons.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps the value set here.
 */
data class Images(
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("alt_tag")
    var altTag: String? = null,
    @SerializedName("dispensable_drug_id")
    var dispensableDrugId: String? = null,
    @SerializedName("monograph_ids")
    var monographIds: ArrayList<String?> = arrayListOf(),
    @SerializedName("type")
    var type: Type? = Type()
)

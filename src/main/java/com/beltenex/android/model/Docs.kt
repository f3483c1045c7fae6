/*
 * One Gson-mapped record, as found in the docs lists of Cms and DrugItem; each property binds to
 * the exact JSON key in its annotation, so case matters, as in ConditionID_s and Name.
 */
package com.beltenex.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin provides a no-argument constructor; keys missing from
 * the JSON then leave the strings and score null, istopS false and the two condition ID lists
 * empty rather than null.
 */
data class Docs (
            @SerializedName("drug_id_s")
            var drugIdS: String? = null,
            @SerializedName("mono_id_s")
            var monoIdS: String? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("istop_s")
            var istopS: Boolean = false,
            @SerializedName("url_s")
            var urlS: String? = null,
            @SerializedName("status_code_s")
            var statusCodeS: String? = null,
            @SerializedName("id")
            var id: String? = null,
            @SerializedName("description")
            var description: String? = null,
            @SerializedName("asset_type")
            var assetType: String? = null,
            @SerializedName("channel")
            var channel: String? = null,
            @SerializedName("content_type")
            var contentType: String? = null,
            @SerializedName("publication_date")
            var publicationDate: String? = null,
            @SerializedName("ConditionID_s")
            var conditionIDS: ArrayList<String> = arrayListOf(),
            @SerializedName("Name")
            var name: String? = null,
            @SerializedName("ConditionChronicID_s")
            var conditionChronicIDS: ArrayList<String> = arrayListOf(),
            @SerializedName("score")
            var score: Double? = null
    )

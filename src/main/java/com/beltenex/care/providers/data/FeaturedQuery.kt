package com.beltenex.care.providers.data

import com.google.gson.annotations.SerializedName

/**
 * Query parameters of a featured search request.
 */
data class FeaturedQuery(
        @SerializedName("sortby") var sortby: String? = null,
        @SerializedName("entity") var entity: String? = null,
        @SerializedName("distance") var distance: String? = null,
        @SerializedName("newpatient") var newpatient: String? = null,
        @SerializedName("isvirtualvisit") var isvirtualvisit: String? = null,
        @SerializedName("minrating") var minrating: String? = null,
        @SerializedName("start") var start: String? = null,
        @SerializedName("q") var q: String? = null,
        @SerializedName("pt") var pt: String? = null,
        @SerializedName("specialtyid") var specialtyid: String? = null,
        @SerializedName("d") var d: String? = null,
        @SerializedName("sid") var sid: String? = null,
        @SerializedName("pid") var pid: String? = null,
        @SerializedName("insuranceid") var insuranceid: String? = null,
        @SerializedName("entitytype") var entitytype: String? = null,
        @SerializedName("count") var count: String? = null,
        @SerializedName("distance_rd") var distanceRd: String? = null,
        @SerializedName("site") var site: String? = null,
        @SerializedName("d_feat") var dFeat: String? = null
)

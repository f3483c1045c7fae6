/*
 * Gson models for one page of the all-results search, where an envelope of status and code wraps
 * the data object.
 */
package com.beltenex.care.providers.data

import com.google.gson.annotations.SerializedName

/**
 * One page of the all-results search: its providers, the total count and the insurance facets.
 */
data class AllProvidersResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("data") var data: AllProvidersData? = AllProvidersData()
)

/**
 * The providers arrive under the JSON key "docs" but are held in response, and a page without that
 * key keeps the empty list.
 */
data class AllProvidersData(
    @SerializedName("numofsearchresults") var numofsearchresults: Int? = null,
    @SerializedName("docs") var response: ArrayList<Response> = arrayListOf(),
    @SerializedName("insurances") var insurances: Insurances? = null
)

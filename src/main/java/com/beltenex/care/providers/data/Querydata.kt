/*
 * Gson-mapped query body that pairs a state name and slug with filters, which default to a new
 * Filters instance.
 */
package com.beltenex.care.providers.data

import com.google.gson.annotations.SerializedName

data class Querydata (
    @SerializedName("stateName1")
    var stateName1: String? = null ,
    @SerializedName("StateSlug1")
    var StateSlug1: String? = null ,
    @SerializedName("filters")
    var filters: Filters? = Filters()
)

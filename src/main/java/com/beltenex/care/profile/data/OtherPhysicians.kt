/*
 * Holds one physician record mapped to and from JSON by Gson, with each property bound to its wire
 * key through @SerializedName.
 */
package com.beltenex.care.profile.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves the text and number fields null and the
 * degree and specialty lists empty rather than null; yearsofexperience stays text, so parse it
 * before doing arithmetic.
 */
data class OtherPhysicians(
    @SerializedName("firstname")
    var firstname : String? = null,

    @SerializedName("middlename")
    var middlename : String? = null,

    @SerializedName("lastname")
    var lastname : String? = null,

    @SerializedName("city")
    var city : String? = null,

    @SerializedName("state")
    var state : String? = null,

    @SerializedName("degreeabbr")
    var degreeabbr : ArrayList<String> = arrayListOf(),

    @SerializedName("suffix")
    var suffix : String? = null,

    @SerializedName("review_count_d")
    var reviewCountD : Int? = null,

    @SerializedName("c1_avg_f")
    var c1AvgF : Double? = null,

    @SerializedName("specialty_consumername_mvs")
    var specialtyConsumernameMvs : ArrayList<String> = arrayListOf(),

    @SerializedName("profiletype_s")
    var profiletypeS : String? = null,

    @SerializedName("fullname")
    var fullname : String? = null,

    @SerializedName("providerurl")
    var providerurl : String? = null,

    @SerializedName("yearsofexperience")
    var yearsofexperience : String? = null
)

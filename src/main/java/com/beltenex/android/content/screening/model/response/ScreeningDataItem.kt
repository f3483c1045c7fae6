/*
 * Holds one screening record as Gson reads it from JSON, with each property bound by
 * SerializedName to its JSON key, so a Kotlin name can differ from the key, as createdDate does
 * from CreatedDate. Every property has a default, so Kotlin also generates a no-argument
 * constructor that Gson can call, and a key missing from the JSON keeps its default.
 */
package com.beltenex.android.content.screening.model.response

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings and isDeleted stays an Int. Among the numbers, only endAge defaults to
 * null, so a missing upper age stays distinct from startAge's 0, and version starts at 1.
 */
data class ScreeningDataItem (
        @SerializedName("benefit")
        var benefit: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("endAge")
        var endAge: Int? = null,
        @SerializedName("gender")
        var gender: String = "",
        @SerializedName("gestationalAge")
        var gestationalAge: String = "",
        @SerializedName("messagingFrequency")
        var messagingFrequency: String = "",
        @SerializedName("preExistingConditions")
        var preExistingConditions: String = "",
        @SerializedName("pregnancy")
        var pregnancy: String = "",
        @SerializedName("screeningId")
        var screeningId: Int = 0,
        @SerializedName("screeningName")
        var screeningName: String = "",
        @SerializedName("startAge")
        var startAge: Int = 0,
        @SerializedName("testingFrequency")
        var testingFrequency: String = "",
        @SerializedName("url")
        var url: String = "",
        @SerializedName("guid")
        var guid: String = "",
        @SerializedName("CreatedDate")
        var createdDate: String = "",
        @SerializedName("UpdateDate")
        var updateDate: String = "",
        @SerializedName("completionDate")
        var completionDate: String = "",
        @SerializedName("isDeleted")
        var isDeleted: Int = 0,
        @SerializedName("version")
        var version: Int = 1,
        @SerializedName("_id")
        var _id: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("careCondition")
        var careCondition: String = ""
)

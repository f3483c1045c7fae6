/*
 * Gson maps the zone code, name, GMT offset as a double and the daylight-saving flag, and keeps
 * the next offset change as a plain string.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

data class TimeZone(
    @field:SerializedName("Code")
val code: String,
    @field:SerializedName("GmtOffset")
val gmtOffset: Double,
    @field:SerializedName("IsDaylightSaving")
val isDaylightSaving: Boolean,
    @field:SerializedName("Name")
val name: String,
    @field:SerializedName("NextOffsetChange")
val nextOffsetChange: String
)

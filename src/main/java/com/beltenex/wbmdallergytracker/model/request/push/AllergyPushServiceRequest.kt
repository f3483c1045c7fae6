package com.beltenex.wbmdallergytracker.model.request.push

import com.google.gson.annotations.SerializedName

/**
 * The daily alert's schedule: the next alert time as a .NET date ("/Date(millis)/", UTC), the
 * user's email and the device id (the user GUID).
 */
data class AllergyPushServiceRequest(
    @SerializedName("date")
    val date: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("deviceId")
    val deviceId: String?
)

package com.beltenex.care.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Opening hours of a location for one day.
 */
@Parcelize
data class Hours(
    @SerializedName("day") var day: String? = null,
    @SerializedName("start") var start: String? = null,
    @SerializedName("end") var end: String? = null
) : Parcelable

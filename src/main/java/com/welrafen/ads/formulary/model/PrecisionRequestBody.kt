package com.welrafen.ads.formulary.model

import com.google.gson.annotations.SerializedName

/**
 * The request for a prescriber's formulary data: the journey and the kind of message asked for.
 */
data class PrecisionRequestBody(
    @SerializedName("journeyId") val journeyId: String,
    @SerializedName("messageType") val messageType: Int
)

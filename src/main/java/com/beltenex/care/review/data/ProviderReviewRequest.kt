/*
 * Gson body for submitting a provider review, wrapping a nested Review and LocationRating with
 * fixed defaults for the app name and verification fields.
 */
package com.beltenex.care.review.data

import com.google.gson.annotations.SerializedName

/**
 * The recaptcharesponse default is the four-letter text null, not a JSON null.
 */
data class ProviderReviewRequest(

    @SerializedName("disableRecaptchaVerification")
    var disableRecaptchaVerification: Boolean = true,

    @SerializedName("recaptcharesponse")
    var recaptcharesponse: String = "null",

    @SerializedName("appName")
    var appName: String = "lhd",

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("review")
    var review: Review? = Review(),

    @SerializedName("locationrating")
    var locationrating: LocationRating? = LocationRating()
)

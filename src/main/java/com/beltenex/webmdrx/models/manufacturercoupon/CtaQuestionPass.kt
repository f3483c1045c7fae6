package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 * desc: This class is used to provide questions those are part of form
 */
data class CtaQuestionPass(
    @SerializedName("omniture")
    val omniture: String = "",
    @SerializedName("question")
    val question: String = "",
    @SerializedName("questionError")
    val questionError: String = "",
    @SerializedName("questionPlaceholder")
    val questionPlaceholder: String = "",
    @SerializedName("questionOptions")
    val questionOptions: String = "",
    @SerializedName("questionRequired")
    val questionRequired: Boolean = false,
    @SerializedName("questionPass")
    val questionPass: String = "",
    @SerializedName("questionType")
    val questionType: String = "",
    @SerializedName("questionHeader")
    val questionHeader: String = ""
)

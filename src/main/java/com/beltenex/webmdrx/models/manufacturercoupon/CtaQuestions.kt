package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 * desc: This class is used to provide questions those are part of form
 */
data class CtaQuestions(
    @SerializedName("question")
    val question: String = "",
    @SerializedName("questionOptions")
    val questionOptions: ArrayList<QuestionOptions> = ArrayList(),
    @SerializedName("questionRequired")
    val questionRequired: Boolean = false,
    @SerializedName("questionType")
    val questionType: String = "",
    @SerializedName("questionHeader")
    val questionHeader: String = ""
)

/*
 * One answer option with its display text, a pass flag and an omniture string, each read by Gson
 * from its named JSON key.
 */
package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

data class QuestionOptions (

    @SerializedName("omniture")
    val omniture:String = "",
    @SerializedName("questionPass")
    val questionPass:Boolean = false,
    @SerializedName("questionText")
    val questionText:String = ""

)

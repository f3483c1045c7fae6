/*
 * Holds one footnote record read from JSON, where each SerializedName key names the field it
 * fills; the record ties a footnote code, text, order and location to a prescriber, product and
 * message.
 */
package com.welrafen.ads.formulary.model

import com.google.gson.annotations.SerializedName

/**
 * Every property but releasedate has an empty-string or zero default, so Kotlin code that calls
 * this constructor must always pass releasedate.
 */
data class PrecisionMessageFootnotesItem(
    @SerializedName("prescriberid")
    val prescriberid: String = "",
    @SerializedName("productid")
    val productid: String = "",
    @SerializedName("footnotelocation")
    val footnotelocation: String = "",
    @SerializedName("messagefootnote_id")
    val messagefootnoteId: Int = 0,
    @SerializedName("recordtype")
    val recordtype: String = "",
    @SerializedName("prescribermessage_id")
    val prescribermessageId: Int = 0,
    @SerializedName("messagecode")
    val messagecode: String = "",
    @SerializedName("footnoteorder")
    val footnoteorder: Int = 0,
    @SerializedName("releasedate")
    val releasedate: Releasedate,
    @SerializedName("footnotedescription")
    val footnotedescription: String = "",
    @SerializedName("footnotecode")
    val footnotecode: String = ""
)

/*
 * Payload of an EmailResponse that Gson fills from JSON. It holds member and group identifiers, a
 * trigger, an email and five optional slots, each bound to its JSON key by @SerializedName.
 */
package com.beltenex.webmdrx.models.rxsms

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var that defaults to null. A key the JSON lacks stays null, so readers
 * must null-check, and any field can be reassigned after parsing.
 */
data class EmailResponseData(
    @SerializedName("medCode")
    var medCode: String? = null,
    @SerializedName("memberID")
    var memberID: String? = null,
    @SerializedName("groupNumber")
    var groupNumber: String? = null,
    @SerializedName("trigger")
    var trigger: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("optional1")
    var optional1: String? = null,
    @SerializedName("optional2")
    var optional2: String? = null,
    @SerializedName("optional3")
    var optional3: String? = null,
    @SerializedName("optional4")
    var optional4: String? = null,
    @SerializedName("optional5")
    var optional5: String? = null
)

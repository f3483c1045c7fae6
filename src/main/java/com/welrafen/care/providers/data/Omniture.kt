/*
 * Maps a JSON object of nullable string fields and two nested context objects onto Kotlin
 * properties through Gson serialized names, and is Parcelable so a parsed instance can be passed
 * between Android components.
 */
package com.welrafen.care.providers.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welrafen.care.profile.data.OmnitureContext
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call. Keys absent from the JSON then keep their defaults: null for the strings and
 * freshly constructed instances for the two context objects. An explicit JSON null still sets them
 * to null.
 */
@Parcelize
data class Omniture (
    @SerializedName("s_topic")
    var sTopic: String? = null,

    @SerializedName("s_business_reference")
    var sBusinessReference: String? = null,

    @SerializedName("s_sponsor_program")
    var sSponsorProgram: String? = null,

    @SerializedName("s_package_type")
    var sPackageType: String? = null,

    @SerializedName("s_package_name")
    var sPackageName: String? = null,

    @SerializedName("s_site")
    var sSite: String? = null,

    @SerializedName("s_account")
    var sAccount: String? = null,

    @SerializedName("s_server_type")
    var sServerType: String? = null,

    @SerializedName("s_pagename")
    var sPagename: String? = null,

    @SerializedName("ContextData")
    var ContextData: ContextData? = ContextData(),

    @SerializedName("s_siteclass")
    var sSiteclass: String? = null,

    @SerializedName("s_pub")
    var sPub: String? = null,

    @SerializedName("s_ad_cc_value")
    var sAdCcValue: String? = null,

    @SerializedName("context")
    var omnitureContext: OmnitureContext? = OmnitureContext()
) : Parcelable

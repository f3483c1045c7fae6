/*
 * Gson model holding an optional Id plus an attribute name and value, each null when its JSON key
 * is absent.
 */
package com.beltenex.care.profile.data

import com.google.gson.annotations.SerializedName

data class CampaignData(
    @SerializedName("Id")
    var Id: Int? = null,

    @SerializedName("AttributeName")
    var AttributeName: String? = null,

    @SerializedName("AttributeValue")
    var AttributeValue: String? = null
)

/*
 * Carries the vendor response time parsed from the pricing JSON.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("VendorResponseTime")

    val vendorResponseTime: Int = 0
)

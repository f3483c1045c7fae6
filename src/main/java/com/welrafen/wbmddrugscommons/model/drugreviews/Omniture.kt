/*
 * Holds a flat set of string tracking values read from a JSON object through Gson, with each
 * property bound to its JSON key by @SerializedName rather than by its own name, so renaming a
 * property does not change the key it reads.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so any key
 * missing from the JSON leaves its property as the empty string. Similar keys such as s_site_class
 * and s_siteclass, or s_pagenum and s_page_number, fill separate properties.
 */
data class Omniture(
     @SerializedName("s_account") val sAccount: String = "",
     @SerializedName("s_assetname") val sAssetname: String = "",
     @SerializedName("s_test1") val sTest: String = "",
     @SerializedName("s_business_reference") val sBusinessReference: String = "",
     @SerializedName("s_ad_cc_value") val sAdCcValue: String = "",
     @SerializedName("s_pagename") val sPagename: String = "",
     @SerializedName("s_mobileweb") val sMobileweb: String = "",
     @SerializedName("s_server") val sServer: String = "",
     @SerializedName("s_site_class") val sSiteClass: String = "",
     @SerializedName("s_filter") val sFilter: String = "",
     @SerializedName("s_channel_health") val sChannelHealth: String = "",
     @SerializedName("s_pagename_seo") val sPagenameSeo: String = "",
     @SerializedName("s_pagenum") val sPagenum: String = "",
     @SerializedName("s_sponsor") val sSponsor: String = "",
     @SerializedName("s_pageType") val sPageType: String = "",
     @SerializedName("s_type") val sType: String = "",
     @SerializedName("s_bu") val sBu: String = "",
     @SerializedName("s_package_name") val sPackageName: String = "",
     @SerializedName("s_siteclass") val sSiteclass: String = "",
     @SerializedName("s_channel") val sChannel: String = "",
     @SerializedName("s_pub") val sPub: String = "",
     @SerializedName("s_publication_source") val sPublicationSource: String = "",
     @SerializedName("s_asset_id") val sAssetId: String = "",
     @SerializedName("s_server_type") val sServerType: String = "",
     @SerializedName("s_topic") val sTopic: String = "",
     @SerializedName("s_page_state") val sPageState: String = "",
     @SerializedName("s_site") val sSite: String = "",
     @SerializedName("s_package_type") val sPackageType: String = "",
     @SerializedName("s_page_number") val sPageNumber: String = ""
)

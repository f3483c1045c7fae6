/*
 * Carries an ad's event identifiers, banner label and label color as ad app event support, and can
 * be built straight from a JSON object.
 */
package com.welrafen.ads.model

import com.welrafen.ads.manager.WBMDAdAppEventSupport
import org.json.JSONObject

data class AdAppEventAdInfo(val eaid:String?,val eceid:String?,val eadv:String?,val ebuy:String?,val bannerLabel:String?,val labelColor:String?):WBMDAdAppEventSupport{
    /**
     * Each key goes through optString with no fallback, so a missing key yields an empty string
     * rather than null.
     */
    constructor(fromJson:JSONObject):this(fromJson.optString("eaid"), fromJson.optString("eceid"),fromJson.optString("eadv"), fromJson.optString("ebuy"),fromJson.optString("bannerLabel"), fromJson.optString("labelColor") )
}

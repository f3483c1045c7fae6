/*
 * Describes one URL entry decoded from JSON and yields its URL only for a matching, eligible
 * monograph.
 */
package com.welrafen.wbmddrugscommons.model

import com.google.gson.annotations.SerializedName

data class DrugUrl (
    @SerializedName("type") var type : String = "",
    @SerializedName("url") var url : String = "",
    @SerializedName("monograph_id") var monographId : String = "",
    @SerializedName("status_code") var statusCode : String = ""
) {
    /**
     * Needs an exact monograph id match, status "A" and type Mobile or Desktop, case ignored;
     * otherwise "".
     */
    fun getUrlByMonoID(monoId:String): String {
        return if (monographId.equals(monoId) && statusCode.equals("A",true)  && (type.equals("Mobile",
                true) || type.equals("Desktop",true))) url else "";
    }
}

/*
 * Holds insurance filter choices and builds a tracking string. It starts from PDF_COMMON, adds
 * "insrnc" when ids is set, then adds Medicare and Medicaid markers.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.util.OmnitureManager

data class InsuranceFilterData (
    var ids: String = "",
    var isMediCare: Boolean = false,
    var isMediAid: Boolean = false
) {
    fun getOmnitureValue(): String {
        var result = OmnitureManager.PDF_COMMON
        if (ids.isNotEmpty()) {
            result += "insrnc"
        }
        // A marker gets a leading underscore only after something was added: both flags with empty
        // ids give PDF_COMMON + "accmdcr_accmdcd".
        result += if (result == OmnitureManager.PDF_COMMON && isMediCare) {
            "accmdcr"
        } else if (isMediCare) {
            "_accmdcr"
        } else {
            ""
        }
        result += if (result == OmnitureManager.PDF_COMMON && isMediAid) {
            "accmdcd"
        } else if (isMediAid) {
            "_accmdcd"
        } else {
            ""
        }
        return result
    }
}

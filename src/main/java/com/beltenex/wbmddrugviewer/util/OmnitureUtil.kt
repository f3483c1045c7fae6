/*
 * Builds analytics page names for drug screens. cleanupSectionNames turns a section id into its
 * analytics form, and cleanupPageName joins an app-dependent prefix, the drug-view path, the id
 * from DrugUtil.extractIdAfterPrefix and that section. The module and page fields are mutable
 * shared state on the singleton.
 */
package com.beltenex.wbmddrugviewer.util

import android.app.Activity

import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmdomnituremanager.WBMDOmnitureData
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

object OmnitureUtil {

    /**
     * The JvmName annotations give Java callers the accessors getmOmnitureModule and
     * setmOmnitureModule.
     */
    @JvmStatic
    @get:JvmName("getmOmnitureModule")
    @set:JvmName("setmOmnitureModule")
    var mOmnitureModule: WBMDOmnitureModule? = null

    var page = ""

    const val DRUG_VIEW = "drug-view/"

    const val DRUG_INTERACTIONS = "drug-interactions"

    const val INTERACTIONS = "interactions"

    @JvmStatic
    fun appendDrugs(): String {

        // Only the app-wbmd app name adds a drugs/ prefix; any other app gets page names that
        // start at drug-view/.
        return if (WBMDOmnitureData.getAppName() == "app-wbmd") {
            "drugs/"
        } else ""
    }


    @JvmStatic
    fun cleanupSectionNames(section: String, activity: Activity?): String {
        // For example, drug-interactions becomes interactions, missed_dose becomes missed-dose,
        // and a section equal to the localized uses string, ignoring case, becomes empty.
        return when {
            section == DRUG_INTERACTIONS -> {
                INTERACTIONS
            }
            // With a null activity the comparison is against null, which never matches the
            // non-null section, so the uses title falls through to the else branch.
            section.equals(activity?.getString(R.string.uses), ignoreCase = true) -> {
                ""
            }
            else -> {
                section.replace("_", "-")
            }
        }
    }

    /**
     * For example, with app-wbmd and section side-effects the result is drugs/drug-view/, then the
     * extracted id, then /side-effects; an empty section drops the trailing slash and section.
     */
    @JvmStatic
    fun cleanupPageName(section: String, drugId: String): String {

        return if (section.isNotEmpty())
            "${appendDrugs()}$DRUG_VIEW${DrugUtil.extractIdAfterPrefix(drugId)}/$section"
        else
            "${appendDrugs()}$DRUG_VIEW${DrugUtil.extractIdAfterPrefix(drugId)}"

    }
}

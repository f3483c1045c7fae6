/*
 * Supplies the ad library with an ad unit ID, a position and a map of key-value ad parameters, all
 * built from constructor arguments. getADParams copies any additionalData first and then writes
 * "app", "os" and, when a drug ID is given, "drg". Because those keys are written last, they
 * overwrite same-named entries from additionalData.
 */
package com.beltenex.wbmdrxreminders.ads

import android.os.Build

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdParams
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder
import com.welrafen.ads.nativecustomformat.NativeCustomFormatAdType
import com.welrafen.wbmddrugscommons.util.DrugUtil

class AdParams(
    private val adUnit: String,
    private val posValue: Int,
    private val adSize: Array<AdSize>,
    private val additionalData: HashMap<String, String>?,
    private val drugId: String?,
    private val appSection: String?
) : IAdParams {

    override fun getAdUnitID(): String {
        return adUnit
    }

    override fun getPos(): Pos {
        // The position gets an empty native custom format array, so only posValue and the given ad
        // sizes are passed on.
        return PosBuilder.custom(
            posValue,
            arrayOf<NativeCustomFormatAdType>(),
            adSize
        )
    }

    override fun getADParams(): HashMap<String, String> {
        val adParamsHashMap = hashMapOf<String, String>()
        if (additionalData != null) {
            adParamsHashMap.putAll(additionalData)
        }
        // With no appSection, "app" falls back to AdConstants.MED_REM_SECTION_ID, which reads its
        // current value because the constant is a var.
        if (appSection == null) {
            adParamsHashMap.let {
                it.put("app", AdConstants.MED_REM_SECTION_ID)
            }
        } else {
            adParamsHashMap.let {
                it.put("app", appSection)
            }
        }
        adParamsHashMap.let {
            it["os"] = Build.VERSION.RELEASE
        }
        // "drg" is set only for a non-null drugId, and DrugUtil strips the ID's prefix first.
        drugId?.let { drugLink ->
            adParamsHashMap.put("drg", stripFDBFromDrug(drugLink))
        }
        return adParamsHashMap
    }

    private fun stripFDBFromDrug(mLink: String): String {
        return DrugUtil.extractIdAfterPrefix(mLink)
    }
}

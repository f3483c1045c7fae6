/*
 * Wraps constructor values as IAdParams: the ad unit ID is returned unchanged, the position comes
 * from PosBuilder.custom with no native custom formats, and each getADParams call builds a fresh
 * map from additionalData plus OS and section keys.
 */
package com.welrafen.wbmddrugscommons.ads

import android.os.Build

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdParams
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder
import com.welrafen.ads.nativecustomformat.NativeCustomFormatAdType

class AdParams(private val adUnitId: String, private val posValue: Int, private val adSize: Array<AdSize>, private val additionalData: Map<String, String?>?, private val appSectionId: String?): IAdParams {
    override fun getAdUnitID(): String = adUnitId

    override fun getPos(): Pos = PosBuilder.custom(posValue, arrayOf<NativeCustomFormatAdType>(), adSize)

    override fun getADParams(): HashMap<String, String> {
            val adParams: HashMap<String, String> = HashMap()

            // Keys whose value is null are left out.
            additionalData?.forEach { (key, value) ->
                value?.let { adParams[key] = it }
            }

            // Written after additionalData, so these replace any "os" or "app" entry it held;
            // "app" is skipped when appSectionId is null.
            adParams.put("os", Build.VERSION.RELEASE)
            appSectionId?.let {
                adParams.put("app", it)
            }
            return adParams
        }
}

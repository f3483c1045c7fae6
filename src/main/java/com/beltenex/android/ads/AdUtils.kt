/*
 * Builds the default ad targeting data from settings, environment and OS version, then wraps it in
 * DefaultAdParams. That object is kept in defaultAdParams and registered with two ad libraries'
 * default-param holders. getDefaultAdsData returns null until setDefaultAdsData has run.
 */
package com.beltenex.android.ads

import android.content.Context
import android.os.Build

import com.welrafen.ads.IAdParams
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdnativearticleviewer.utils.AdParamsDefault
import com.beltenex.android.R
import com.beltenex.android.settings.Settings
import com.beltenex.wbmdrxreminders.util.Util

import java.util.HashMap

object AdUtils{
    private var defaultAdParams: IAdParams? = null

    fun setDefaultAdsData(context: Context) {
        val settings = Settings.singleton(context)
        val additionalData = HashMap<String, String>()
        if (com.beltenex.wbmdrxreminders.util.Util.getEnvironment(context) == null) {
            // When no environment is reported, the value "0" is sent.
            additionalData["env"] = "0"
        } else {
            additionalData["env"] = com.beltenex.wbmdrxreminders.util.Util.getEnvironment(context)
        }
        additionalData["mapp"] = settings.getSetting("AppVersion", "")
            .replace(".", "")
        val gender = settings.getSetting("gender", "")
        // The gender key is added only for a non-empty setting, so it is absent from the map
        // otherwise.
        if (gender != null && StringExtensions.isNotEmpty(gender)) {
            additionalData["mg"] = gender
        }
        additionalData["ses"] = settings.sessions.toString()
        additionalData["os"] = Build.VERSION.RELEASE
        val adUnitId = context.getString(R.string.banner_ad_unit_id)
        defaultAdParams = DefaultAdParams(adUnitId, additionalData)
        Util.setSession(context, settings.sessions.toString())
        Util.setAppVersion(
            context, settings.getSetting("AppVersion", "")
                .replace(".", "")
        )
        // Both holders receive the same instance only after it is fully built.
        AdParamsDefault.setDefaultParams(defaultAdParams)
        com.welrafen.wbmddrugscommons.ads.AdParamsDefault.setDefaultParams(defaultAdParams)
    }

    fun getDefaultAdsData() = defaultAdParams

}

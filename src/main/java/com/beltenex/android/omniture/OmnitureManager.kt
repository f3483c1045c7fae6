/*
 * Builds the default key-value context for Adobe Mobile (Omniture) tracking and sets its privacy
 * status. getDefaultData fills an insertion-ordered map with "ntc" placeholders and fixed site,
 * segment and server values. When a Context is given, it then adds the build string and either the
 * logged-in user's details from SavedDataHandler or the unregistered user group.
 * setOmniturePrivacyOnly maps a boolean onto opt-in or opt-out.
 */
package com.beltenex.android.omniture

import android.content.Context
import android.content.pm.PackageManager
import com.adobe.mobile.Config
import com.adobe.mobile.MobilePrivacyStatus
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler

/**
 * @desc This class is used to set up Omniture for the Android app
 */
object OmnitureManager {
    private const val APP_WBMD = "app-wbmd"
    private const val NTC = "ntc"

    // View names
    const val OMNITURE_PROFILE_PHOTO = "profile-photo"
    const val OMNITURE_PROFILE_PHOTO_ADD = "profile-photo-add"

    // Variable names
    const val PAGE_VIEW_SITE = "wapp.site"
    const val PAGE_VIEW_BUILD = "wapp.build"
    const val PAGE_VIEW_TAR_SEG = "wapp.tarseg"
    const val PAGE_VIEW_PKGNM = "wapp.pkgnm"
    const val PAGE_VIEW_SPURI = "wapp.spuri"
    const val PAGE_VIEW_PUB_SOURCE = "wapp.pubsource"
    const val PAGE_VIEW_USER_GROUP = "wapp.usergroup"
    const val PAGE_VIEW_SERVER = "wapp.server"
    const val PAGE_VIEW_SECTION = "wapp.section"
    const val PAGE_VIEW_SUB_SECTION = "wapp.subsection"
    const val PAGE_VIEW_TOPIC = "wapp.topic"
    const val PAGE_VIEW_ASSET = "wapp.asset"
    const val PAGE_VIEW_CC_GROUP = "wapp.ccgroup"
    const val REGISTERED_USER_ID = "wapp.regid"

    /**
     * @desc Useful default data to inject into Omniture
     */
    fun getDefaultData(context: Context?): Map<String, String> {
        // LinkedHashMap keeps keys in insertion order, so callers iterating the result see them in
        // the order they are set below.
        val data: MutableMap<String, String> = LinkedHashMap()
        data[PAGE_VIEW_SPURI] = NTC
        data[PAGE_VIEW_CC_GROUP] = NTC
        data[PAGE_VIEW_SUB_SECTION] = NTC
        data[PAGE_VIEW_TOPIC] = NTC
        data[PAGE_VIEW_ASSET] = NTC
        data[PAGE_VIEW_PUB_SOURCE] = NTC
        data[PAGE_VIEW_PUB_SOURCE] = NTC
        data[PAGE_VIEW_PKGNM] = NTC
        data[PAGE_VIEW_TAR_SEG] = "app-wbmd-none" //default targeting segment
        data[PAGE_VIEW_SITE] = APP_WBMD
        data[PAGE_VIEW_SERVER] = "wbmd|mobileappsdk|" + Config.getVersion()
        // With no Context, the build, user group, age and registration keys are all left out of
        // the map.
        if (context == null) {
            return data
        }

        // A version name of "5.2" gives "app-beltenex_5.2_android". If the package lookup fails, this
        // becomes "app-beltenex__android".
        data[PAGE_VIEW_BUILD] = "app-beltenex_" + getVersionName(context) + "_android"


        if (LogInManager.isUserLoggedIn(context)) {
            data[PAGE_VIEW_USER_GROUP] = "consumer"
            data["wapp.age"] = SavedDataHandler.getUserAge(context).toString() + ""
            val regId = SavedDataHandler.getRegId(context)
            data[REGISTERED_USER_ID] = regId
        } else {
            data[PAGE_VIEW_USER_GROUP] = "consumer-unregistered"
        }
        return data
    }

    /**
     * Returns the app's versionName from PackageManager, or an empty string when the lookup throws
     * NameNotFoundException. A null versionName becomes the text "null" through the string
     * template.
     */
    private fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            versionName = "${context.packageManager
                .getPackageInfo(context.packageName, 0).versionName}"
        } catch (nnfe: PackageManager.NameNotFoundException) {
            nnfe.printStackTrace()
        }
        return versionName
    }

    /**
     * Sets the privacy status globally in Adobe Config, and only opt-in or opt-out can be reached
     * from here.
     */
    fun setOmniturePrivacyOnly(hasOptedIn: Boolean) {
        if (hasOptedIn) {
            Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN)
        } else {
            Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT)
        }
    }
}

/*
 * Builds analytics page-view and action events for a doctor directory and sends each through a new
 * OmnitureTracker. Most send methods start from the shared map returned by getDefaultData. They
 * then overlay a package type and, for featured or sponsored cards, an impression string from
 * calculateFeaturedCardValue or getPdcValue, plus client, brand and program keys from
 * setSponsoredValues. Page views carry a page path of directory, doctor and a section; actions
 * carry an mmodule and mlink pair. Apart from the mutable PDF_ strings, nothing is stored between
 * calls, so the methods can be called in any order.
 */
package com.beltenex.care.util

import android.content.Context
import android.preference.PreferenceManager
import com.adobe.mobile.Config
import com.welrafen.omniture.Action
import com.welrafen.omniture.OmnitureTracker
import com.welrafen.omniture.PageView
import com.beltenex.care.providers.data.ProviderDetails
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler

data object OmnitureManager {
    const val KEYWORD_SEARCH = "keywordsearch"
    const val SELECT_LOCATION = "selectlocation"

    //Page View constants
    private const val PAGE_VIEW_VISITOR_ID = "visitorID"
    private const val PAGE_VIEW_WBMD_ID = "wbmdid"
    private const val VAPI_PRESEBNT = "VisitorAPI Present"
    private const val PAGE_VIEW_SPURI = "wapp.spuri"
    private const val PAGE_VIEW_CC_GROUP = "wapp.ccgroup"
    private const val PAGE_VIEW_SUB_SECTION = "wapp.subsection"
    private const val PAGE_VIEW_TOPIC = "wapp.topic"
    private const val PAGE_VIEW_ASSET = "wapp.asset"
    private const val PAGE_VIEW_PUB_SOURCE = "wapp.pubsource"
    private const val PAGE_VIEW_PKGNM = "wapp.pkgnm"
    private const val PAGE_VIEW_PKGTYP = "wapp.pkgtyp"
    private const val PAGE_VIEW_TAR_SEG = "wapp.tarseg"
    private const val PAGE_VIEW_SECTION = "wapp.section"
    private const val PAGE_VIEW_BUSREF = "wapp.busref"
    private const val PAGE_VIEW_SITE = "wapp.site"
    private const val PAGE_VIEW_SERVER = "wapp.server"
    private const val PAGE_VIEW_BUILD = "wapp.build"
    private const val PAGE_VIEW_USER_GROUP = "wapp.usergroup"
    private const val PAGE_VIEW_SPPGRM = "wapp.sppgrm"
    private const val PAGE_VIEW_SPCLIENT = "wapp.spclient"
    private const val PAGE_VIEW_SPBRAND = "wapp.spbrnd"
    private const val DIRECTORY_PHYSICIAN = "directory - physician"
    const val DIRECTORY_PHYSICIAN_NOSP = "physician directory - nosp"
    const val DIRECTORY_PHYSICIAN_EN = "pd-enhanced - sp"
    const val DIRECTORY_PHYSICIAN_SP = "pd-carefinder - sp"
    const val APP_WBMD = "app-wbmd"
    private const val DOCTOR = "doctor"
    private const val DIRECTORY = "directory"
    private const val ACTION_QUERY = "query"
    private const val REGISTERED_USER_ID = "wapp.regid"
    private const val NTC = "ntc"

    private const val PROFILE = "profile"
    const val MMODULE_BASIC = "pd-srch-list"
    const val MMODULE_SPONSORED = "pd-feat-s"
    const val MMODULE_ENHANCED = "pd-feat-en"
    const val MLINK_NM = "nm"
    const val MLINK_PHONE = "ph"
    const val MLINK_ICON = "icon"
    private const val PAGE_VIEW_VAPI = "wapp.vapi"
    const val PDCDIMP = "wapp.pdicdimp"
    const val PDIMP = "pd-imp_"
    const val MMODULE_SAVE_CONTENT = "save-content"
    const val MLINK_WR = "wr"
    const val MLINK_RM = "rm"
    const val MMODULE_PROFILE = "pd-pr"
    const val MLINK_LHD = "lhd"
    const val MLINK_BK = "bk"


    private const val RESULTS = "results"

    const val MMODULE_PF_ENHANCED = "pd-featpf-en"
    const val MMODULE_SPONSORED_PF = "pd-featpf-s"

    const val MMODULE_PROFILE_RV = "pd-prorv"
    const val MMODULE_PROFILE_PROC = "pd-proproc"
    const val MMODULE_PROFILE_OVERVIEW = "pd-ovrvw"
    const val MMODULE_PROFILE_STICKY = "pd-stcky"
    const val MMODULE_PROFILE_SPEC = "pd-spec"
    const val MMODULE_PROFILE_CND = "pd-procnd"
    const val MMODULE_PROFILE_INS = "pd-proins"
    const val MMODULE_PROFILE_TOP = "pd-prohd"
    const val MLINK_SITE = "site"
    const val MLINK_LOC = "loc"
    const val MLINK_SMORE = "smore"
    const val MLINK_MORE = "more"
    const val MLINK_LESS = "less"

    const val MMODULE_REV = "pd-rev"

    const val MMODULE_PD_SHARE = "pd-share"

    var PDF_COMMON = "pdf-"
    var PDF_EXP = "pdf-exp"
    var PDF_EXP_ALL = "pdf-expall"
    var PDF_GEN = "pdf-gen"
    const val PDF_LOC = "pdf-loc"
    const val PDF_RATING = "pdf-rating"
    const val PDF_INS = "insrnc"
    const val PDF_SORTDS = "pdf-sortds"
    const val PDF_SORTRT = "pdf-sortrt"
    const val PDF_SORTBM = "pdf-sortbm"
    const val PDF_NW_PATIENT = "pdf-accnwpt"
    const val PDF_VV = "pdf-vv"
    const val PDF_MEDICARE = "accmdcr"
    const val PDF_MEDICAID = "accmdcd"

    const val MLINK_CHAT = "cn"
    const val MLINK_LV = "lv"
    const val MLINK_VS = "vs"
    const val MLINK_VV = "vv"
    const val MLINK_SUB1 = "sub1"
    const val MLINK_SUB2 = "sub2"

    /**
     * The page path is directory, doctor and then sectionName only when it is non-empty, so the
     * default "" sends a two-element path.
     */
    fun sendHomeScreenOmniture(context: Context?, sectionName: String = "") {
        val pageList = mutableListOf<String>().apply {
            add(DIRECTORY)
            add(DOCTOR)
            if (sectionName.isNotEmpty()) {
                add(sectionName)
            }
        }

        val pageView = PageView.PageViewBuilder().page(pageList).build().also {
            // A null context leaves out the visitor id, build and user-group keys, because
            // getDefaultData adds those only when it has a context.
            it.dataMap.putAll(getDefaultData(context))
            it.dataMap[PAGE_VIEW_PKGTYP] = DIRECTORY_PHYSICIAN_NOSP
        }
        OmnitureTracker().sendPageView(pageView)
    }

    fun searchResultsPageOmniture(
        context: Context?,
        isPagination: Boolean = false,
        pageCount: Int = 0,
        featuredCardValue: String
    ) {
        val pageList = mutableListOf<String>().apply {
            add(DIRECTORY)
            add(DOCTOR)
            add(RESULTS)
        }
        val pageView = PageView.PageViewBuilder()
            .page(pageList)
            .mmodule(if (isPagination) "pg-n-swipe" else "pd-srch")
            .mlink("sub")
            .build()
            .also {
                it.dataMap.putAll(getDefaultData(context))
                it.dataMap[PAGE_VIEW_PKGTYP] = DIRECTORY_PHYSICIAN_NOSP
                // The impression string is supplied by the caller as it is; this method does not
                // compute it from the results.
                it.dataMap[PDCDIMP] = featuredCardValue

                if (isPagination) {
                    it.dataMap["pagination"] = pageCount
                }
            }
        OmnitureTracker().sendPageView(pageView)
    }

    /**
     * Defaults are built with a null context, so this action carries only the fixed keys and never
     * any user or device identity.
     */
    fun sendOmnitureAction(mModuleName: String, mlink: String) {
        val action = Action.ActionBuilder()
            .mlink(mlink)
            .mmodule(mModuleName)
            .build()
        action.dataMap.putAll(getDefaultData(null))
        action.dataMap[PAGE_VIEW_PKGTYP] = DIRECTORY_PHYSICIAN_NOSP
        OmnitureTracker().sendAction(action)
    }

    /**
     * Unlike the overload above, the caller picks the package type, and the sponsor keys parsed
     * from spProgram are merged in only when parsing yields at least one key.
     */
    fun sendOmnitureAction(mModuleName: String, mlink: String, spProgram: String, pkgType: String) {
        val action = Action.ActionBuilder()
            .mlink(mlink)
            .mmodule(mModuleName)
            .build()
        action.dataMap.putAll(getDefaultData(null))
        action.dataMap[PAGE_VIEW_PKGTYP] = pkgType
        val map = setSponsoredValues(spProgram)
        if (map.isNotEmpty()) {
            action.dataMap.putAll(map)
        }
        OmnitureTracker().sendAction(action)
    }

    /**
     * This action skips getDefaultData entirely and carries only the query text and the site key.
     */
    fun sendQueryOmnitureAction(query: String) {
        val action = Action.ActionBuilder()
            .build()
        action.dataMap[ACTION_QUERY] = query
        action.dataMap[PAGE_VIEW_SITE] = APP_WBMD
        OmnitureTracker().sendAction(action)
    }

    fun sendProfilePageOmniture(context: Context?, index: Int, profile: ProviderDetails) {
        val pageList = mutableListOf(
            DIRECTORY,
            DOCTOR,
            PROFILE
        )
        // Sponsored is tested first, so a profile that is both sponsored and enhanced is reported
        // as MMODULE_SPONSORED.
        val pageView = PageView.PageViewBuilder()
            .page(pageList)
            .mmodule(
                when {
                    profile.isSponsored -> MMODULE_SPONSORED
                    profile.isEnhanced -> MMODULE_ENHANCED
                    else -> MMODULE_BASIC
                }
            )
            .mlink(MLINK_NM)
            .build()
            .also {
                it.dataMap.putAll(getDefaultData(context))
                it.dataMap[PAGE_VIEW_PKGTYP] = profile.pkgType
                // Only featured profiles get the impression key and the sponsor keys; other
                // profiles send just the defaults, package type and dpgstem.
                if (profile.isFeatured) {
                    it.dataMap[PDCDIMP] = getPdcValue(profile, index)
                    val map = setSponsoredValues(profile.spProgram)
                    if (map.isNotEmpty()) {
                        it.dataMap.putAll(map)
                    }
                }
                it.dataMap["wapp.dpgstem"] = profile.dpgstem
            }

        OmnitureTracker().sendPageView(pageView)
    }

    fun sendBasicProfilePageOmniture(
        context: Context?,
        allResult: ArrayList<ProviderDetails>,
        profile: ProviderDetails
    ) {
        val pageList = mutableListOf(
            DIRECTORY,
            DOCTOR,
            PROFILE
        )
        val pageView = PageView.PageViewBuilder()
            .page(pageList)
            .mmodule(MMODULE_BASIC)
            .mlink(MLINK_NM)
            .build()
            .also {
                it.dataMap.putAll(getDefaultData(context))
                it.dataMap[PAGE_VIEW_PKGTYP] = profile.pkgType
                // An empty result list leaves the impression key unset rather than sending a value
                // with a count of zero.
                if (allResult.isNotEmpty()) {
                    it.dataMap[PDCDIMP] = calculateFeaturedCardValue(allResult)
                }
                it.dataMap["wapp.dpgstem"] = profile.dpgstem
            }

        OmnitureTracker().sendPageView(pageView)
    }

    /**
     * Example: kept cards [basic, enhanced with id p7] give position 1 contributing nothing and
     * position 2 giving "2e-p7", so the result is "pd-imp_2e-p7_1". With no featured cards the
     * result is "pd-imp__0". Enhanced is checked before sponsored, so a card with both flags is
     * coded with "e".
     */
    private fun calculateFeaturedCardValue(allResult: ArrayList<ProviderDetails>): String {
        /* Builds e.g. pd-imp_1e-pid1:3CBP-pid3_2
        * X - position of the card among the results without a category, starting at 1
        * For enhanced - e
        * For sponsored - CBP code
        * then "-" and the profile id; featured cards are separated by ":"
        * the trailing number is the count of featured cards
     */
        var value = PDIMP
        var count = 0
        var position = 0
        // Keeps only results whose allResultCategory is empty. Positions are counted over these
        // kept cards, with basic cards included.
        allResult.filterNot { it.allResultCategory.isNotEmpty() }
            .forEach {
                position++
                val cardValue = if (it.isEnhanced) {
                    count += 1
                    // The ":" is added only before the second and later featured cards. Basic
                    // cards append an empty string, so they never produce a stray separator.
                    if (count > 1) value += ":"
                    "$position" + "e" + "-" + it.id
                } else if (it.isSponsored) {
                    count += 1
                    if (count > 1) value += ":"
                    "$position" + getCbpDescriptorCode(it.sponsorId) + "-" + it.id
                } else ""
                value += cardValue
            }

        return "$value${"_"}$count"
    }

    /**
     * The id is split on "-". With exactly three parts the middle part is returned, so "a-B-c"
     * gives "B"; any other shape, such as "a-b", is returned whole; null gives "".
     */
    fun getCbpDescriptorCode(sponsorId: String?): String {
        sponsorId?.let {
            val value = it.split("-")
            return if (value.size == 3) {
                value[1]
            } else it
        }
        return ""
    }

    /**
     * Sponsored profiles give "pdc-<sponsorId>_<id>" and others give "pde-<id>". "_<index>" is
     * appended only when index is above zero, so sponsorId s1, id 9 and index 2 give "pdc-s1_9_2",
     * while index 0 gives "pdc-s1_9".
     */
    private fun getPdcValue(profile: ProviderDetails, index: Int): String {
        val value = StringBuilder()
        // The prefix has already been appended to value inside each branch, so only the second
        // element of the pair, the id, is used here.
        val (_, indexValue) = if (profile.isSponsored) {
            val sponsorId = profile.sponsorId
            val id = profile.id
            value.append("pdc-").append(sponsorId).append("_") to id
        } else {
            value.append("pde-") to profile.id
        }
        value.append(indexValue)
        if (index > 0) {
            value.append("_").append(index)
        }
        return value.toString()
    }

    /**
     * The fixed keys are always present and default to "ntc". The server key includes the Adobe
     * SDK version from Config.getVersion().
     */
    private fun getDefaultData(context: Context?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this[PAGE_VIEW_SPURI] = NTC
            this[PAGE_VIEW_CC_GROUP] = NTC
            this[PAGE_VIEW_SUB_SECTION] = NTC
            this[PAGE_VIEW_TOPIC] = NTC
            this[PAGE_VIEW_ASSET] = NTC
            this[PAGE_VIEW_PUB_SOURCE] = NTC
            this[PAGE_VIEW_PUB_SOURCE] = NTC
            this[PAGE_VIEW_PKGNM] = NTC
            this[PAGE_VIEW_TAR_SEG] = "app-wbmd-none"
            this[PAGE_VIEW_SECTION] = DIRECTORY
            this[PAGE_VIEW_BUSREF] = DIRECTORY_PHYSICIAN
            this[PAGE_VIEW_SITE] = APP_WBMD
            this[PAGE_VIEW_SERVER] = "wbmd|mobileappsdk|${Config.getVersion()}"
            // Everything that needs storage or login state is skipped when context is null.
            context?.let {
                // The stored uuid is read from the default shared preferences under "uuidxml". A
                // missing or null value becomes "", and then the wbmdid, visitorID and vapi keys
                // are all omitted together.
                val id = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("uuidxml", "") ?: ""
                if (id.isNotEmpty()) {
                    this[PAGE_VIEW_WBMD_ID] = id
                    this[PAGE_VIEW_VISITOR_ID] = id
                    this[PAGE_VIEW_VAPI] = VAPI_PRESEBNT
                }
                this[PAGE_VIEW_BUILD] = "app-beltenex_${getVersionName(context)}_android"
                // Logged-in users are tagged "consumer" and also send their age and registration
                // id. Everyone else is tagged "consumer-unregistered", with no age or id.
                if (LogInManager.isUserLoggedIn(context)) {
                    this[PAGE_VIEW_USER_GROUP] = "consumer"
                    this["wapp.age"] = SavedDataHandler.getUserAge(context).toString()
                    val regId = SavedDataHandler.getRegId(context)
                    this[REGISTERED_USER_ID] = regId
                } else {
                    this[PAGE_VIEW_USER_GROUP] = "consumer-unregistered"
                }
            }
        }
    }

    /**
     * The trimmed spProgram is split on "_": the first part becomes spclient, the second spbrnd
     * and the third sppgrm, each trimmed, and empty parts are skipped. For example,
     * "acme_brandx_prog1" fills all three keys, while "_brandx" sets only spbrnd. Parts beyond the
     * third are ignored, and an empty input returns an empty map.
     */
    private fun setSponsoredValues(spProgram: String): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (spProgram.isNotEmpty()) {
                val values = spProgram.trim().split("_".toRegex()).toTypedArray()
                if (values.isNotEmpty()) {
                    if (values[0].isNotEmpty()) {
                        this[PAGE_VIEW_SPCLIENT] = values[0].trim()
                    }
                    if (values.size > 1 && values[1].isNotEmpty()) {
                        this[PAGE_VIEW_SPBRAND] = values[1].trim()
                    }
                    if (values.size > 2 && values[2].isNotEmpty()) {
                        this[PAGE_VIEW_SPPGRM] = values[2].trim()
                    }
                }
            }
        }
    }

}

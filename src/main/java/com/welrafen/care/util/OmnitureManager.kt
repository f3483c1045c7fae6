/*
 * Builds analytics page-view and action events for the doctor directory screens and sends each one
 * through a fresh OmnitureTracker. Every public method follows the same path. It first sets the
 * page hierarchy or the module and link pair with the PageView or Action builder. It then writes
 * fixed context keys, such as section, package type and site, into the built event's dataMap
 * before sending. Profile page views also carry an impression string, built either from the whole
 * result list by calculateFeaturedCardValue or from one provider by getPdcValue. The methods keep
 * no state between calls, so they can be invoked in any order.
 */
package com.welrafen.care.util

import com.welrafen.care.providers.data.ProviderDetails
import com.welrafen.omniture.Action
import com.welrafen.omniture.OmnitureTracker
import com.welrafen.omniture.PageView

import java.util.ArrayList

data object OmnitureManager {
    // Header Specific Tags
    const val PDCDIMP = "pdicdimp"
    /**
     * Prefix of the impression string built by calculateFeaturedCardValue, whose result is stored
     * under PDCDIMP.
     */
    const val PDIMP = "pd-imp_"

    // PageView Specific Tags
    const val SELECT_LOCATION = "selectlocation"
    /**
     * These four are var rather than const, so they can be reassigned at runtime, and any new
     * value is seen by every user of this shared object.
     */
    var PDF_COMMON = "pdf-"
    var PDF_GEN = "pdf-gen"
    var PDF_EXP = "pdf-exp"
    var PDF_EXP_ALL = "pdf-expall"
    const val PDF_INS = "insrnc"
    const val PDF_MEDICARE = "accmdcr"
    const val PDF_MEDICAID = "accmdcd"
    const val PDF_NW_PATIENT = "pdf-accnwpt"
    const val PDF_LOC = "pdf-loc"
    const val PDF_SORTDS = "pdf-sortds"
    const val PDF_SORTRT = "pdf-sortrt"
    const val PDF_SORTBM = "pdf-sortbm"
    const val PDF_RATING = "pdf-rating"
    const val PDF_VV = "pdf-vv"

    // ActionEvent Specific Tags
    const val MMODULE_BASIC = "pd-srch-list"
    const val MMODULE_ENHANCED ="pd-feat-en"
    const val MMODULE_SPONSORED ="pd-feat-s"
    const val MMODULE_SPONSORED_PF ="pd-featpf-s"
    const val MMODULE_PF_ENHANCED ="pd-featpf-en"
    const val MMODULE_REV = "pd-rev"
    const val MMODULE_PROFILE_TOP = "pd-prohd"
    const val MMODULE_PROFILE_OVERVIEW = "pd-ovrvw"
    const val MMODULE_PROFILE_INS = "pd-proins"
    const val MMODULE_PROFILE_RV ="pd-prorv"
    const val MMODULE_PROFILE_CND ="pd-procnd"
    const val MMODULE_PROFILE_PROC = "pd-proproc"
    const val MMODULE_PROFILE_SPEC = "pd-spec"
    const val MMODULE_PROFILE_STICKY = "pd-stcky"

    const val MMODULE_PD_SHARE ="pd-share"
    const val MMODULE_SAVE_CONTENT ="save-content"
    const val MMODULE_PROFILE = "pd-pr"

    private const val PROFILE = "profile"

    const val MLINK_SMORE = "smore"
    const val MLINK_MORE = "more"
    const val MLINK_LESS = "less"
    const val MLINK_ICON = "icon"
    const val MLINK_CHAT = "cn"
    const val MLINK_PHONE = "ph"
    const val MLINK_NM = "nm"
    const val MLINK_VV = "vv"
    const val MLINK_LV = "lv"
    const val MLINK_WR = "wr"
    const val MLINK_VS = "vs"
    const val MLINK_RM = "rm"
    const val MLINK_LHD = "lhd"
    const val MLINK_LOC = "loc"
    const val MLINK_SUB1 = "sub1"
    const val MLINK_SUB2 = "sub2"
    const val MLINK_BK = "bk"
    const val MLINK_SITE = "site"

    //  pageview specific tag
    private const val PAGE_VIEW_SPPGRM = "sppgrm"
    private const val PAGE_VIEW_PKGTYP = "pkgtyp"
    private const val PAGE_VIEW_SECTION = "section"

    const val APP_WBMD = "app-wbmd"
    private const val PAGE_VIEW_BUSREF = "busref"

    private const val DIRECTORY = "directory"
    private const val DOCTOR = "doctor"
    private const val ACTION_QUERY = "query"

    private const val DIRECTORY_PHYSICIAN = "directory - physician"
    const val DIRECTORY_PHYSICIAN_NOSP = "physician directory - nosp"
    const val DIRECTORY_PHYSICIAN_SP = "pd-carefinder - sp"
    const val DIRECTORY_PHYSICIAN_EN = "pd-enhanced - sp"
    const val KEYWORD_SEARCH = "keywordsearch"
    private const val RESULTS = "results"

    /*
    Methods for Page Views
     */

    fun sendHomeScreenOmniture(sectionName: String = "") {
        val pages = ArrayList<String>()
        pages.add(DIRECTORY)
        pages.add(DOCTOR)
        // An empty sectionName adds no third level, so the page path stays directory/doctor.
        if (sectionName.isNotEmpty()) {
            pages.add(sectionName)
        }
        val pageView = PageView.PageViewBuilder()
            .page(pages)
            .build()
        pageView.dataMap[PAGE_VIEW_SECTION] = DIRECTORY
        pageView.dataMap[PAGE_VIEW_PKGTYP] = DIRECTORY_PHYSICIAN_NOSP
        pageView.dataMap[PAGE_VIEW_BUSREF] = DIRECTORY_PHYSICIAN
        pageView.dataMap[MLINK_SITE] = APP_WBMD
        val omnitureTracker = OmnitureTracker()
        omnitureTracker.sendPageView(pageView)

    }

    fun searchResultsPageOmniture(isPagination: Boolean = false, pageCount: Int = 0,
                                  featuredCardValue: String) {

        val pages = ArrayList<String>()
        pages.add(DIRECTORY)
        pages.add(DOCTOR)
        pages.add(RESULTS)

        // Pagination reports module pg-n-swipe instead of pd-srch, and both cases use mlink sub.
        val pageView = PageView.PageViewBuilder()
            .page(pages).mmodule(if (isPagination) "pg-n-swipe" else "pd-srch")
            .mlink("sub")
            .build()
        pageView.dataMap[PAGE_VIEW_SECTION] = DIRECTORY
        pageView.dataMap[PAGE_VIEW_PKGTYP] = DIRECTORY_PHYSICIAN_NOSP
        pageView.dataMap[PAGE_VIEW_BUSREF] = DIRECTORY_PHYSICIAN
        pageView.dataMap[PDCDIMP] = featuredCardValue
        pageView.dataMap[MLINK_SITE] = APP_WBMD

        // pageCount is recorded only for pagination; on a first results load its value is ignored.
        if (isPagination) {
            pageView.dataMap["pagination"] = pageCount
        }
        val omnitureTracker = OmnitureTracker()
        omnitureTracker.sendPageView(pageView)
    }

    /*
    Methods for Action Click
     */
    fun sendOmnitureAction(mModuleName: String, mlink: String) {
        val action = Action.ActionBuilder().mlink(mlink).mmodule(mModuleName).build()
        action.dataMap[PAGE_VIEW_SECTION] = DIRECTORY
        // This overload always tags the nosp package type; the other overload lets the caller pass
        // pkgType and a sponsor program.
        action.dataMap[PAGE_VIEW_PKGTYP] = DIRECTORY_PHYSICIAN_NOSP
        action.dataMap[MLINK_SITE] = APP_WBMD
        val omnitureTracker = OmnitureTracker()
        omnitureTracker.sendAction(action)
    }

    fun sendOmnitureAction(
        mModuleName: String,
        mlink: String, spProgram: String, pkgType: String
    ) {
        val action = Action
            .ActionBuilder()
            .mlink(mlink)
            .mmodule(mModuleName).build()
        action.dataMap[PAGE_VIEW_SECTION] = DIRECTORY
        action.dataMap[PAGE_VIEW_PKGTYP] = pkgType
        action.dataMap[MLINK_SITE] = APP_WBMD
        // The sponsor program key is left out of the map entirely when spProgram is empty, rather
        // than sent blank.
        if (spProgram.isNotEmpty()) {
            action.dataMap[PAGE_VIEW_SPPGRM] = spProgram
        }
        val omnitureTracker = OmnitureTracker()
        omnitureTracker.sendAction(action)
    }

    fun sendQueryOmnitureAction(query: String) {
        // A query action carries no module or link, only the query text and the site.
        val action = Action.ActionBuilder().build()
        action.dataMap[ACTION_QUERY] = query
        action.dataMap[MLINK_SITE] = APP_WBMD
        val omnitureTracker = OmnitureTracker()
        omnitureTracker.sendAction(action)
    }

    fun sendProfilePageOmniture(index:Int, profile: ProviderDetails) {
        val pages = ArrayList<String>()
        pages.add(DIRECTORY)
        pages.add(DOCTOR)
        pages.add(PROFILE)
        // Sponsored is checked before enhanced when choosing the module, so a provider flagged as
        // both reports pd-feat-s.
        val pageView = PageView.PageViewBuilder().page(pages)
            .mmodule(if (profile.isSponsored) MMODULE_SPONSORED else if(profile.isEnhanced) MMODULE_ENHANCED else MMODULE_BASIC)
            .mlink(MLINK_NM)
            .build()
        pageView.dataMap[PAGE_VIEW_SECTION] = DIRECTORY
        pageView.dataMap[PAGE_VIEW_BUSREF] = DIRECTORY_PHYSICIAN
        pageView.dataMap[PAGE_VIEW_PKGTYP] = profile.pkgType
        // Only featured profiles carry the impression value and sponsor program; for them
        // getPdcValue encodes this provider alone, together with its list position.
        if (profile.isFeatured) {
            pageView.dataMap[PDCDIMP] = getPdcValue(profile,index)
            pageView.dataMap[PAGE_VIEW_SPPGRM] = profile.spProgram
        }
        // If any link of the omniture context chain is null, dpgstem is sent as an empty string.
        pageView.dataMap["dpgstem"] = profile.omniture?.contextData?.dpgstem?: ""
        pageView.dataMap[MLINK_SITE] = APP_WBMD

        val omnitureTracker = OmnitureTracker()
        omnitureTracker.sendPageView(pageView)
    }

    fun sendBasicProfilePageOmniture(allResult: ArrayList<ProviderDetails>, profile: ProviderDetails) {
        val pages = ArrayList<String>()
        pages.add(DIRECTORY)
        pages.add(DOCTOR)
        pages.add(PROFILE)
        val pageView = PageView.PageViewBuilder().page(pages)
            .mmodule(MMODULE_BASIC)
            .mlink(MLINK_NM)
            .build()
        pageView.dataMap[PAGE_VIEW_SECTION] = DIRECTORY
        pageView.dataMap[PAGE_VIEW_BUSREF] = DIRECTORY_PHYSICIAN
        pageView.dataMap[PAGE_VIEW_PKGTYP] = profile.pkgType
        pageView.dataMap[MLINK_SITE] = APP_WBMD
        // The impression value is skipped for an empty result list, but a non-empty list whose
        // entries all have a category still yields pd-imp__0.
        if (allResult.isNotEmpty()) {
           pageView.dataMap[PDCDIMP] = calculateFeaturedCardValue(allResult)
       }
        pageView.dataMap["dpgstem"] = profile.omniture?.contextData?.dpgstem?: ""
        val omnitureTracker = OmnitureTracker()
        omnitureTracker.sendPageView(pageView)
    }

    private fun calculateFeaturedCardValue(allResult: ArrayList<ProviderDetails>): String {
        // Only entries without an allResultCategory count, and the positions below are 1-based
        // within this filtered list, not within the original one.
        val nameCardList = allResult.filter { it.allResultCategory.isEmpty() }
        var pdicdimpValue = PDIMP
        var featuredListCount = 0
        nameCardList.forEachIndexed { index, item ->
            val finalValue:String = if (item.isEnhanced) {
                featuredListCount++
                // Add ":" between the values if there are multiple featured providers in the list
                if (featuredListCount > 1) {
                    pdicdimpValue += ":"
                }
                "${index+ 1}e-${item.id}"
            } else if (item.isSponsored) {
                featuredListCount++
                if (featuredListCount > 1) {
                    pdicdimpValue += ":"
                }
                "${index+ 1}${getCbpDescriptorCode(item.sponsorId)}-${item.id}"
            } else {
                ""
            }
            // Add the final value to pdicdimpValue
            pdicdimpValue += finalValue
        }

        // Add featuredListCount to pdicdimp.
        pdicdimpValue += "_$featuredListCount"
        // The trailing _count is the number of enhanced or sponsored entries, so a list with none
        // gets the suffix _0.
        return pdicdimpValue
    }

    /**
     * Returns the middle segment of a sponsor id that splits into exactly three dash-separated
     * parts, so a-CB1-b gives CB1. Any other shape, such as a-b, comes back unchanged, and null
     * becomes an empty string.
     */
    fun getCbpDescriptorCode(sponsorId: String?): String {
        val splitSponsorIdList = sponsorId?.split("-")
        var sponsorCore = ""
        if (!splitSponsorIdList.isNullOrEmpty() && splitSponsorIdList.size == 3) {
            sponsorCore = splitSponsorIdList[1]
        } else {
            sponsorCore = sponsorId ?: ""
        }
        return sponsorCore
    }

    /**
     * Encodes one featured provider: sponsored ones as pdc-sponsorId_id, all others as pde-id.
     */
    private fun getPdcValue(profile: ProviderDetails, index: Int): String {
        val pdcInfoBuilder = StringBuilder()
        val value = if (profile.isSponsored) {
            val sponsorId =profile.sponsorId
            pdcInfoBuilder.append("pdc-").append(sponsorId).append("_")
            profile.id
        } else {
            pdcInfoBuilder.append("pde-")
            profile.id
        }
        pdcInfoBuilder.append(value)
        // A positive index is appended as a suffix, so sponsorId S1, id 42 and index 3 give
        // pdc-S1_42_3; an index of 0 or below adds nothing.
        return  if (index > 0) "$pdcInfoBuilder"+ "_$index" else pdcInfoBuilder.toString()
    }


}

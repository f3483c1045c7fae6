/*
 * A Gson-mapped provider profile record that keeps the raw search fields and derives display and
 * analytics values from them. After deserialization, parseNimvs turns the JSON strings held in the
 * *_nimvs lists into PracticeDetail, Education and HospitalAffiliation entries. updateLocations
 * fills validLocations from locations, sorted by distance from a given point. getContactNo and
 * getAddress read only the first entry of validLocations, so they return empty strings until
 * updateLocations has run with non-empty locations. getSpProgramValue and
 * getPackageTypeForOmniture pick analytics values by profiletype, and getSpProgramValue also reads
 * campaignOverrides and pageData.
 */
package com.welrafen.care.profile.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welrafen.care.data.models.ClosestLocation
import com.welrafen.care.providers.data.PageData
import com.welrafen.care.util.updateDistanceInMiles

data class ProviderProfileData(
    @SerializedName("fullname")
    var fullname: String? = null,
    @SerializedName("suffix")
    var suffix: String? = null,
    @SerializedName("providerid")
    var providerid: String? = null,
    @SerializedName("intid")
    var intid: String? = null,
    @SerializedName("lastname")
    var lastname: String? = null,
    @SerializedName("firstname")
    var firstname: String? = null,
    @SerializedName("middlename")
    var middlename: String? = null,
    @SerializedName("photourl")
    var photourl: String? = null,
    @SerializedName("professiontype_mvs")
    var professiontypeMvs: ArrayList<String> = ArrayList(),
    @SerializedName("bio_s")
    var bioS: String? = null,
    @SerializedName("deliveryaddress")
    var deliveryaddress: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("degreeabbr")
    var degreeabbr: ArrayList<String> = ArrayList(),
    @SerializedName("profiletype")
    var profiletype: String? = null,
    @SerializedName("sitesupport")
    var sitesupport: ArrayList<String> = ArrayList(),
    @SerializedName("provider_email")
    var providerEmail: ArrayList<String> = ArrayList(),
    @SerializedName("dynamic_addsoff_b")
    var dynamicAddsoffB: Boolean? = null,
    @SerializedName("sponsorid")
    var sponsorid: String? = null,
    @SerializedName("physician_score_i")
    var physicianScoreI: Int? = null,
    @SerializedName("campaignoverrrides_nis")
    var campaignoverrridesNis: Any? = null,
    @SerializedName("specialty_nimvs")
    var specialtyNimvs: ArrayList<String> = ArrayList(),
    @SerializedName("condition_nimvs")
    var conditionNimvs: ArrayList<String> = ArrayList(),
    val conditions: ArrayList<PracticeDetail> = ArrayList(),
    val procedures: ArrayList<PracticeDetail> = ArrayList(),
    val education: ArrayList<Education> = ArrayList(),
    val hospitalAffliations: ArrayList<HospitalAffiliation> = ArrayList(),
    @SerializedName("hospital_nimvs")
    var hospitalNimvs: ArrayList<String> = ArrayList(),
    @SerializedName("procedure_nimvs")
    var procedureNimvs: ArrayList<String> = ArrayList(),
    @SerializedName("education_nimvs")
    var educationNimvs: ArrayList<String> = ArrayList(),
    @SerializedName("insurance_facet")
    var insuranceFacet: ArrayList<String> = ArrayList(),
    @SerializedName("insurance_count")
    var insuranceCount: String? = null,
    @SerializedName("c1_avg_f")
    var c1AvgF: Double? = null,
    @SerializedName("claimprofileurl")
    var claimprofileurl: String? = null,
    @SerializedName("claimprofilethanksurl")
    var claimprofilethanksurl: String? = null,
    @SerializedName("oldclaimprofileurl")
    var oldclaimprofileurl: String? = null,
    @SerializedName("vitals_profileurl")
    var vitalsProfileurl: String? = null,
    @SerializedName("supporttelehealth")
    var isVirtualVisitsAvailable: Boolean? = null,
    @SerializedName("telehealthlinkurl")
    var virtualVisitUrl: String? = null,
    @SerializedName("chat_now_url_nis")
    var chatUrl: String? = null,
    @SerializedName("providerwebsiteurl")
    var providerwebsiteurl: String? = null,
    @SerializedName("providerurl")
    var providerurl: String? = null,
    @SerializedName("enhanced_bookappointment_url")
    var enhancedBookappointmentUrl: String? = null,
    @SerializedName("entityid")
    var entityid: String? = null,
    @SerializedName("dynamic_ispractice_b")
    var dynamicIspracticeB: Boolean? = null,
    @SerializedName("suppress_beltenex_reviews")
    var suppressBeltenexReviews: Boolean? = null,
    @SerializedName("hideleavereview")
    var hideleavereview: Boolean? = null,
    @SerializedName("suppress_text_reviews_beltenex")
    var suppressTextReviewsBeltenex: Boolean? = null,
    @SerializedName("dynamic_opennow")
    var dynamicOpennow: Boolean? = null,
    @SerializedName("smbguid")
    var smbguid: String? = null,
    @SerializedName("dynamic_olb_enabled_b")
    var dynamicOlbEnabledB: Boolean? = null,
    @SerializedName("npi")
    var npi: String? = null,
    @SerializedName("ddcsponsor")
    var ddcsponsor: Boolean? = null,
    @SerializedName("providerlogourl")
    var providerlogourl: String? = null,
    @SerializedName("beltenex_highlighted_reviews_mvs")
    var beltenexHighlightedReviewsMvs: ArrayList<String> = ArrayList(),
    @SerializedName("appointmentlinkurl")
    var appointmentlinkurl: String? = null,
    @SerializedName("Site")
    var Site: String? = null,
    @SerializedName("Campaign")
    var Campaign: String? = null,
    @SerializedName("postalcode")
    var postalcode: String? = null,
    @SerializedName("locationid")
    var locationid: String? = null,
    @SerializedName("locations")
    var locations: ArrayList<ClosestLocation>? = null,
    var validLocations: ArrayList<ClosestLocation> = ArrayList(),
    @SerializedName("pagedata")
    var pageData: PageData? = PageData(),
    @SerializedName("campaignoverrrides")
    var campaignOverrides: ArrayList<CampaignData>? = null,
    @SerializedName("c1_avg_f_original")
    var c1AvgFOriginal: Double? = null,
    @SerializedName("c2_avg_f")
    var c2AvgF: Double? = null,
    @SerializedName("c3_avg_f")
    var c3AvgF: Double? = null,
    @SerializedName("c4_avg_f")
    var c4AvgF: Double? = null,
    @SerializedName("overall_avg_f")
    var overallAvgF: Double? = null,
    @SerializedName("review_count_d")
    var reviewCountD: Int? = null,
    @SerializedName("care_text_review_count_d")
    var careTextReviewCountD: Int? = null,
    @SerializedName("rating_score_f")
    var ratingScoreF: Double? = null,
    @SerializedName("reviews_mvs")
    var reviewsMvs: ArrayList<Any> = ArrayList(),
    @SerializedName("specialtynames")
    var specialtynames: String? = null,
    @SerializedName("langspoken")
    var langspoken: ArrayList<String> = ArrayList(),
    @SerializedName("displayspecialites")
    var displayspecialites: ArrayList<String> = ArrayList(),
    @SerializedName("displayinsurances")
    var displayInsurances: ArrayList<String> = ArrayList(),
    @SerializedName("jobtitledesc")
    var jobtitledesc: String? = null,
    @SerializedName("displayhospitals")
    var displayhospitals: ArrayList<String> = ArrayList(),
    @SerializedName("campaignowner")
    var campaignowner: String? = null,
    @SerializedName("otherphysicians")
    var otherphysicians: ArrayList<OtherPhysicians>? = ArrayList(),
    @SerializedName("awards_count")
    var awardsCount: Int = 0,
    @SerializedName("awards_data")
    var awardsData: AwardsDetail? = AwardsDetail(),
    @SerializedName("yearsofexperience")
    var yearsofexperience: String? = null,
    @SerializedName("location_nimvs")
    var locationNimvs: ArrayList<String> = ArrayList(),
) {
    // Each string in conditionNimvs, procedureNimvs, educationNimvs and hospitalNimvs is parsed as
    // its own JSON object and appended to conditions, procedures, education and
    // hospitalAffliations respectively. The target lists are never cleared, so calling this twice
    // appends every parsed entry a second time.
    fun parseNimvs() {
        conditionNimvs.forEach {
            // The try sits inside the loop so that a string that fails to parse is only logged and
            // skipped, while the other strings in the same list are still added in their original
            // order.
            try {
                conditions.add(Gson().fromJson(it, PracticeDetail::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        procedureNimvs.forEach {
            try {
                procedures.add(Gson().fromJson(it, PracticeDetail::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        educationNimvs.forEach {
            try {
                education.add(Gson().fromJson(it, Education::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Education is ordered by year, largest first. For example, entries for 2005, 2019 and
        // 2012 end up as 2019, 2012, 2005. Only education is sorted; the other three lists keep
        // source order.
        if (education.isNotEmpty()) {
            education.sortByDescending { it.year }
        }
        hospitalNimvs.forEach {
            try {
                hospitalAffliations.add(Gson().fromJson(it, HospitalAffiliation::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The forEach returns on its first element, so this yields the phone number of the first valid
    // location. After updateLocations that is the nearest one. An empty validLocations gives "".
    fun getContactNo(): String {
        if (validLocations.isNotEmpty()) {
            validLocations.forEach {
                return it.phoneNumber
            }
        }
        return ""
    }

    // Scans every override whose attributeName equals "LogoUrl" ignoring case. A later match with
    // a non-null value overwrites an earlier one, so the last such value wins. A null list or no
    // match returns "".
    fun getCampaignLogoUrl(): String {
        var campaignLogoUrl = ""
        campaignOverrides?.forEach {
            if (it.attributeName?.equals("LogoUrl", true) == true) {
                it.attributeValue?.let { value -> campaignLogoUrl = value }
            }
        }
        return campaignLogoUrl
    }

    // Works the same way as getCampaignLogoUrl but matches "DisplayName", so the last non-null
    // display name wins and a null list or no match returns "".
    fun getCampaignText(): String {
        var campaignLogoUrl = ""
        campaignOverrides?.forEach {
            if (it.attributeName?.equals("DisplayName", true) == true) {
                it.attributeValue?.let { value -> campaignLogoUrl = value }
            }
        }
        return campaignLogoUrl
    }

    // Formats only the first valid location as three lines: name, then street and city, then state
    // and zip. For example: "Main Clinic\n12 Oak St Springfield\nIL 62701". Returns "" when
    // updateLocations has not filled validLocations.
    fun getAddress(): String {
        if (validLocations.isNotEmpty())
            validLocations.forEach {
                return "${it.locationName}\n${it.address} ${it.city}\n${it.state} ${it.zipcode}"
            }
        return ""
    }

    // Runs only while validLocations is empty, so once filled, a later call with a new position
    // does not recompute distances. Each non-null location gets its distance from
    // currentLocationPoints, using "" when geolocation is null. It is added as the same object, so
    // the distance is also visible through locations.
    fun updateLocations(currentLocationPoints: String) {
        if (locations != null && validLocations.isEmpty()) {
            locations?.forEach {
                if (it != null) {
                    it.distance =
                        updateDistanceInMiles(currentLocationPoints, it?.geolocation ?: "")
                    validLocations.add(it!!)
                }
            }
            // Ascending sort puts the nearest location first, which is what getContactNo and
            // getAddress return. For example, distances 4.2, 0.8 and 2.5 end up ordered 0.8, 2.5,
            // 4.2.
            validLocations.sortBy { it.distance }
        }
    }

    // For "Enhanced", sponsorid is tried first, then pageData.omniture.sSponsorProgram, then a
    // built value. For example, with no logo URL, no sponsor program and intid "123", the result
    // is "en_123_xx", while a null intid gives "en__xx". Any profiletype other than "Enhanced" or
    // "Sponsored", including null, returns "".
    fun getSpProgramValue(): String? {
        var sp_program: String? = ""

        // profiletype is compared with exact, case-sensitive string equality, so "enhanced" falls
        // through to the empty result.
        if (profiletype == "Enhanced") {
            // use sponsorid only when a campaign logo is set
            val isCampaignLength = getCampaignLogoUrl().length
            sp_program = if (isCampaignLength > 0) {
                sponsorid
            } else {
                ""
            }
            // sponsorid may itself be null or empty even when a logo URL exists, so this check
            // covers both the no-logo case and an empty sponsorid.
            if (sp_program.isNullOrEmpty()) {
                // if sponsorid is empty then use sSponsorProgram
                if (pageData?.omniture?.sSponsorProgram.isNullOrEmpty().not()) {
                    sp_program = pageData?.omniture?.sSponsorProgram
                }
            }
            if (sp_program.isNullOrEmpty()) {
                sp_program = "en_${intid.orEmpty()}_xx"
            }
        } else if (profiletype == "Sponsored") {
            // The elvis chain only skips null values, so an empty sSponsorProgram is returned as
            // "" instead of falling back to sponsorid. This differs from the Enhanced branch,
            // which skips empty values as well.
            sp_program = pageData?.omniture?.sSponsorProgram ?: sponsorid ?: ""
        }
        return sp_program
    }

    // Maps "Enhanced" and "Sponsored" to their own package labels. Every other value, including
    // null, gets the non-sponsored label, so the result is never null even though the return type
    // allows it.
    fun getPackageTypeForOmniture(): String? {
        return when (profiletype) {
            "Enhanced" -> {
                "pd-enhanced - sp"
            }

            "Sponsored" -> {
                "pd-carefinder - sp"
            }

            else -> {
                "physician directory - nosp"
            }
        }
    }
}

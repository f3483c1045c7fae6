/*
 * Holds one care provider's profile, which Gson fills from JSON using the keys in the
 * SerializedName annotations, and works out display and tracking values from it. parseNimvs turns
 * the JSON strings held in the *_nimvs lists into the typed conditions, procedures, education and
 * hospitalAffliations lists. updateLocations fills validLocations with distances from the caller's
 * position. getContactNo and getAddress read the first valid location, so they return empty
 * strings until validLocations has entries. The campaign override attributes give the logo URL and
 * display name, and the logo URL in turn decides the sponsor program value for enhanced profiles.
 */
package com.beltenex.care.profile.data

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.util.updateDistanceInMiles
import com.beltenex.care.util.ENHANCED
import com.beltenex.care.util.SPONSORED

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor; Gson
 * can use it, and keys missing from the JSON keep these defaults. conditions, procedures,
 * education and hospitalAffliations have no SerializedName and are meant to be filled by
 * parseNimvs from the matching *_nimvs string lists.
 */
@Keep
data class ProviderProfileData(
    @SerializedName("fullname") var fullname: String? = null,
    @SerializedName("suffix") var suffix: String? = null,
    @SerializedName("providerid") var providerid: String? = null,
    @SerializedName("intid") var intid: String? = null,
    @SerializedName("lastname") var lastname: String? = null,
    @SerializedName("firstname") var firstname: String? = null,
    @SerializedName("middlename") var middlename: String? = null,
    @SerializedName("photourl") var photourl: String? = null,
    @SerializedName("professiontype_mvs") var professiontypeMvs: ArrayList<String> = arrayListOf(),
    @SerializedName("bio_s") var bioS: String? = null,
    @SerializedName("deliveryaddress") var deliveryaddress: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("degreeabbr") var degreeabbr: ArrayList<String> = arrayListOf(),
    @SerializedName("profiletype") var profiletype: String? = null,
    @SerializedName("sitesupport") var sitesupport: ArrayList<String> = arrayListOf(),
    @SerializedName("provider_email") var providerEmail: ArrayList<String> = arrayListOf(),
    @SerializedName("dynamic_addsoff_b") var dynamicAddsoffB: Boolean? = null,
    @SerializedName("sponsorid") var sponsorid: String? = null,
    @SerializedName("physician_score_i") var physicianScoreI: Int? = null,
    @SerializedName("campaignoverrrides_nis") var campaignoverrridesNis: Any? = null,
    @SerializedName("specialty_nimvs") var specialtyNimvs: ArrayList<String> = arrayListOf(),
    @SerializedName("condition_nimvs") var conditionNimvs: ArrayList<String> = arrayListOf(),
    val conditions: ArrayList<PracticeDetail> = arrayListOf(),
    val procedures: ArrayList<PracticeDetail> = arrayListOf(),
    val education: ArrayList<Education> = arrayListOf(),
    val hospitalAffliations: ArrayList<HospitalAffiliation> = arrayListOf(),
    @SerializedName("hospital_nimvs") var hospitalNimvs: ArrayList<String> = arrayListOf(),
    @SerializedName("procedure_nimvs") var procedureNimvs: ArrayList<String> = arrayListOf(),
    @SerializedName("education_nimvs") var educationNimvs: ArrayList<String> = arrayListOf(),
    @SerializedName("insurance_facet") var insuranceFacet: ArrayList<String> = arrayListOf(),
    @SerializedName("insurance_count") var insuranceCount: String? = null,
    @SerializedName("c1_avg_f") var c1AvgF: Double? = null,
    @SerializedName("claimprofileurl") var claimprofileurl: String? = null,
    @SerializedName("claimprofilethanksurl") var claimprofilethanksurl: String? = null,
    @SerializedName("oldclaimprofileurl") var oldclaimprofileurl: String? = null,
    @SerializedName("vitals_profileurl") var vitalsProfileurl: String? = null,
    @SerializedName("supporttelehealth") var isVirtualVisitsAvailable: Boolean? = null,
    @SerializedName("telehealthlinkurl") var virtualVisitUrl: String? = null,
    @SerializedName("chat_now_url_nis") var chatUrl: String? = null,
    @SerializedName("providerwebsiteurl") var providerwebsiteurl: String? = null,
    @SerializedName("providerurl") var providerurl: String? = null,
    @SerializedName("enhanced_bookappointment_url") var enhancedBookappointmentUrl: String? = null,
    @SerializedName("entityid") var entityid: String? = null,
    @SerializedName("dynamic_ispractice_b") var dynamicIspracticeB: Boolean? = null,
    @SerializedName("suppress_beltenex_reviews") var suppressBeltenexReviews: Boolean? = null,
    @SerializedName("hideleavereview") var hideleavereview: Boolean? = null,
    @SerializedName("suppress_text_reviews_beltenex") var suppressTextReviewsBeltenex: Boolean? = null,
    @SerializedName("dynamic_opennow") var dynamicOpennow: Boolean? = null,
    @SerializedName("smbguid") var smbguid: String? = null,
    @SerializedName("dynamic_olb_enabled_b") var dynamicOlbEnabledB: Boolean? = null,
    @SerializedName("npi") var npi: String? = null,
    @SerializedName("ddcsponsor") var ddcsponsor: Boolean? = null,
    @SerializedName("providerlogourl") var providerlogourl: String? = null,
    @SerializedName("beltenex_highlighted_reviews_mvs") var beltenexHighlightedReviewsMvs: ArrayList<String> = arrayListOf(),
    @SerializedName("appointmentlinkurl") var appointmentlinkurl: String? = null,
    @SerializedName("Site") var Site: String? = null,
    @SerializedName("Campaign") var Campaign: String? = null,
    @SerializedName("postalcode") var postalcode: String? = null,
    @SerializedName("locationid") var locationid: String? = null,
    @SerializedName("locations") var locations: ArrayList<ClosestLocation>? = null,
    var validLocations: ArrayList<ClosestLocation> = arrayListOf(),
    @SerializedName("campaignoverrrides") var campaignOverrides: ArrayList<CampaignData>? = null,
    @SerializedName("c1_avg_f_original") var c1AvgFOriginal: Double? = null,
    @SerializedName("c2_avg_f") var c2AvgF: Double? = null,
    @SerializedName("c3_avg_f") var c3AvgF: Double? = null,
    @SerializedName("c4_avg_f") var c4AvgF: Double? = null,
    @SerializedName("overall_avg_f") var overallAvgF: Double? = null,
    @SerializedName("review_count_d") var reviewCountD: Int? = null,
    @SerializedName("care_text_review_count_d") var careTextReviewCountD: Int? = null,
    @SerializedName("rating_score_f") var ratingScoreF: Double? = null,
    @SerializedName("reviews_mvs") var reviewsMvs: ArrayList<Any> = arrayListOf(),
    @SerializedName("specialtynames") var specialtynames: String? = null,
    @SerializedName("langspoken") var langspoken: ArrayList<String> = arrayListOf(),
    @SerializedName("displayspecialites") var displayspecialites: ArrayList<String> = arrayListOf(),
    @SerializedName("displayinsurances") var displayInsurances: ArrayList<String> = arrayListOf(),
    @SerializedName("jobtitledesc") var jobtitledesc: String? = null,
    @SerializedName("displayhospitals") var displayhospitals: ArrayList<String> = arrayListOf(),
    @SerializedName("campaignowner") var campaignowner: String? = null,
    @SerializedName("otherphysicians") var otherphysicians: ArrayList<OtherPhysicians>? = arrayListOf(),
    @SerializedName("awards_count") var awardsCount: Int = 0,
    @SerializedName("awards_data") var awardsData: AwardsDetail? = AwardsDetail(),
    @SerializedName("yearsofexperience") var yearsofexperience: String? = null,
    @SerializedName("location_nimvs") var locationNimvs: ArrayList<String> = arrayListOf(),
    @SerializedName("Newpatient") var newPatient: Boolean? = null
) {

    // Each *_nimvs entry is itself a JSON object string, decoded with a new Gson into the matching
    // type. An entry that fails to parse is printed and skipped, so the other entries still load.
    // Results are appended to the lists already there, so each further call adds another copy of
    // every entry.
    fun parseNimvs() {
        conditionNimvs.forEach {
            try {
                conditions.add(Gson().fromJson(it, PracticeDetail::class.java))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        procedureNimvs.forEach {
            try {
                procedures.add(Gson().fromJson(it, PracticeDetail::class.java))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        educationNimvs.forEach {
            try {
                education.add(Gson().fromJson(it, Education::class.java))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Newest graduation year first; entries without a year go last.
        if(education.isNotEmpty() && education.size > 1)education.sortWith(EducationGraduationYearComparator())
        hospitalNimvs.forEach {
            try {
                hospitalAffliations.add(Gson().fromJson(it, HospitalAffiliation::class.java))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    // The return inside forEach leaves the function on the first element, so this gives the phone
    // number of validLocations[0]. After updateLocations sorts the list, that is the nearest
    // location. An empty list gives "".
    fun getContactNo(): String {
        validLocations.forEach {
            return it.getPhoneNumber()
        }
        return ""
    }

    // Scans every override, matching the attribute name case-insensitively, so "logourl" also
    // matches. Later matches overwrite earlier ones: with two LogoUrl entries valued "a" then "b",
    // the result is "b". A match with a null value keeps the previous result. A null or empty
    // override list gives "".
    fun getCampaignLogoUrl(): String {
        var logoUrl = ""
        campaignOverrides?.forEach {
            if (it.AttributeName?.equals("LogoUrl", ignoreCase = true) == true) {
                it.AttributeValue?.let { value -> logoUrl = value }
            }
        }
        return logoUrl
    }

    // Works like getCampaignLogoUrl but for the DisplayName attribute. The last non-null
    // DisplayName value wins, and the result is "" when there is none.
    fun getCampaignText(): String {
        var campaignText = ""
        campaignOverrides?.forEach {
            if (it.AttributeName?.equals("DisplayName", ignoreCase = true) == true) {
                it.AttributeValue?.let { value -> campaignText = value }
            }
        }
        return campaignText
    }

    // Builds a three-line address from the first valid location only: location name, then street
    // address and city, then state and zip code. For example: "Clinic", "1 Main St Springfield",
    // "IL 62701". An empty validLocations gives "".
    fun getAddress(): String {
        validLocations.forEach {
            return "${it.locationName}\n${it.address} ${it.city}\n${it.state} ${it.zipcode}"
        }
        return ""
    }

    // Only runs when locations has entries and validLocations is still empty. After the first
    // successful run, later calls change nothing, even if they pass a new position. Null elements
    // in locations are skipped. A location with no geolocation passes an empty string to
    // updateDistanceInMiles.
    fun updateLocations(currentLocationPoints: String) {
        if ((locations?.isNotEmpty() == true) && validLocations.isEmpty()) {
            locations?.forEach {
                it?.let { location ->
                    location.distance = updateDistanceInMiles(currentLocationPoints, (location.geolocation ?: ""))
                    validLocations.add(location)
                }
            }
            // Sorting ascending by distance puts the nearest location first. getContactNo and
            // getAddress rely on this to pick it.
            if (validLocations.size > 1) validLocations.sortBy { it.distance }
        }
    }

    // For ENHANCED, sponsorid is used only when the campaign supplies a logo URL. Otherwise the
    // value falls back to "en_<intid>_xx". For example, intid "123" with no logo gives
    // "en_123_xx", and a logo with sponsorid "S9" gives "S9". A logo with a null sponsorid also
    // falls back. For SPONSORED, the value is sponsorid or "". Any other or null profiletype gives
    // "".
    fun getSpProgramValue() = when (profiletype) {
        ENHANCED -> {
            var spProgramValue =
                if (getCampaignLogoUrl().isNotEmpty()) sponsorid ?: "" else ""
            if (spProgramValue.isEmpty()) {
                spProgramValue = "en_${intid ?: ""}_xx"
            }
            spProgramValue
        }
        SPONSORED -> {
            sponsorid ?: ""
        }
        else -> ""
    }

    // Maps profiletype to one of three fixed package labels. Any value other than ENHANCED or
    // SPONSORED, including null, gets the "nosp" label.
    fun getPackageTypeForOmniture() = when (profiletype) {
        ENHANCED -> "pd-enhanced - sp"
        SPONSORED -> "pd-carefinder - sp"
        else -> "physician directory - nosp"
    }
}



/**
 * A name with an optional locale and source. Because name has no default, Kotlin generates no
 * no-arg constructor for this class, unlike ProviderProfileData.
 */
@Keep
data class Names(
    @SerializedName("name") val name: String,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("sourceName") val sourceName: String? = null
)

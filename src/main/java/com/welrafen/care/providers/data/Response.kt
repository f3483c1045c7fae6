/*
 * Holds one provider record from a JSON result, mapped field by field through Gson names, along
 * with two helpers that derive labels from it. parseLocationNimvs turns the raw JSON strings in
 * locationNimvs into ClosestLocation objects in closestLocations, which starts empty and is only
 * appended to. getSpProgramValue and getPackageTypeForOmniture read profiletypeS, and only the
 * exact values "Enhanced" and "Sponsored" select their special branches.
 */
package com.welrafen.care.providers.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welrafen.care.data.models.ClosestLocation
import com.welrafen.care.util.updateDistanceInMiles

/**
 * Every property has a default, so Kotlin generates a no-argument constructor. A missing key keeps
 * its default: null, an empty list, 0, or "" for profiletypeS, which sends both helpers to their
 * fallback branches.
 */
data class Response(
    @SerializedName("providerid")
    var providerid: String? = null,
    @SerializedName("firstname")
    var firstname: String? = null,
    @SerializedName("middlename")
    var middlename: String? = null,
    @SerializedName("lastname")
    var lastname: String? = null,
    @SerializedName("degreeabbr")
    var degreeabbr: ArrayList<String> = ArrayList(),
    @SerializedName("displayspecialty_mvs")
    var displayspecialtyMvs: ArrayList<String> = ArrayList(),
    @SerializedName("suffix")
    var suffix: String? = null,
    @SerializedName("npi")
    var npi: String? = null,
    @SerializedName("sponsorid")
    var sponsorid: String? = null,
    @SerializedName("photourl")
    var photourl: String? = null,
    @SerializedName("bio_s")
    var bioS: String? = null,
    @SerializedName("grad_year_d")
    var gradYearD: Int? = null,
    @SerializedName("q_yearofgraduation")
    var qYearofgraduation: Int? = null,
    @SerializedName("review_count_d")
    var reviewCountD: Int? = null,
    @SerializedName("c1_avg_f")
    var c1AvgF: Double? = null,
    @SerializedName("c2_avg_f")
    var c2AvgF: Double? = null,
    @SerializedName("c3_avg_f")
    var c3AvgF: Double? = null,
    @SerializedName("c4_avg_f")
    var c4AvgF: Double? = null,
    @SerializedName("specialty_consumername_mvs")
    var specialtyConsumernameMvs: ArrayList<String> = ArrayList(),
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("appointmentlinkurl_s")
    var sponsoredBookingUrl: String? = null,
    @SerializedName("provider_enhancedbookappointmenturl_s")
    var enhancedBookingUrl: String? = null,
    @SerializedName("profiletype_s")
    var profiletypeS: String = "",
    @SerializedName("providerlinkurl_s")
    var providerlinkurlS: String? = null,
    @SerializedName("provider_url_s")
    var providerUrlS: String? = null,
    @SerializedName("location_nimvs")
    var locationNimvs: ArrayList<String> = ArrayList(),
    val closestLocations: ArrayList<ClosestLocation> = ArrayList(),
    @SerializedName("review_nimvs")
    var reviewNimvs: ArrayList<String> = ArrayList(),
    @SerializedName("campaignoverrrides_nis")
    var campaignoverrridesNis: String? = null,
    @SerializedName("pagedata_nis")
    var pagedataNis: String? = null,
    var pageData: PageData? = null,
    @SerializedName("dynamic_opennow_b")
    var dynamicOpennowB: Boolean? = null,
    @SerializedName("physician_score_i")
    var physicianScoreI: Int? = null,
    @SerializedName("dynamic_supporttelehealth_b")
    var isVirtualVisitsAvailable: Boolean? = false,
    @SerializedName("dynamic_telehealthlinkurl_nis")
    var virtualVisitUrl: String? = null,
    @SerializedName("fullname")
    var fullname: String? = null,
    @SerializedName("providerurl")
    var providerurl: String? = null,
    @SerializedName("chat_now_url_nis")
    var chatUrl: String? = null,
    @SerializedName("c1_avg_f_original")
    var c1AvgFOriginal: Double? = null,
    @SerializedName("Newpatient")
    var Newpatient: Boolean? = null,
    @SerializedName("campaigntext")
    var campaigntext:String? = null,
    @SerializedName("CampaignLogoUrl")
    var campaignLogoUrl:String? = null,
    @SerializedName("graduationyYear")
    var graduationyYear: String? = null,
    @SerializedName("yearsofexperience")
    var yearsofexperience: String? = null,
    @SerializedName("closestLocation")
    var closestLocation: ClosestLocation? = null,
    @SerializedName("awards_count")
    var awardsCount: Int = 0
) {
    // Parses the JSON location entries and orders them by distance from the given point
    fun parseLocationNimvs(currentLocationPoints: String) {
        // Each entry is parsed on its own, so one malformed string does not stop the rest.
        for (location in locationNimvs) {
            try {
                // A fresh Gson instance reads each entry; an entry that parses but has a null or
                // empty geolocation is dropped by the check below.
                val obj = Gson().fromJson(location, ClosestLocation::class.java)
                if (!obj.geolocation.isNullOrEmpty()) {
                    closestLocations.add(obj)
                }
            } catch (e: Exception) {
                // A parse failure is only printed and that entry is skipped, so the method never
                // throws for bad entries.
                e.printStackTrace()
            }

            // When no reference point is given, distances are not set and the kept locations stay
            // in input order. Otherwise every collected location is measured again after each
            // entry.
            if (currentLocationPoints.isNotEmpty()) {
                closestLocations.forEach { closestLocation ->
                    closestLocation.distance = updateDistanceInMiles(
                        currentLocationPoints,
                        closestLocation.geolocation ?: ""
                    )
                }

                // sortBy is stable, so locations at equal distances keep their relative order.
                if (closestLocations.size > 1) {
                    closestLocations.sortBy { it.distance }
                }
            }
        }
    }

    //Determine Sponsored Program Id
    fun getSpProgramValue(): String {
        // The value stays "" for any profile type other than the two handled below.
        var spProgramValue = ""
        if (profiletypeS == "Enhanced") {
            // sponsorid is used only when a campaign logo URL is present. With no logo, this step
            // yields "" even if sponsorid is set.
            spProgramValue = if (this.campaignLogoUrl.isNullOrEmpty())
                ""
            else
                sponsorid?: ""
            // The next fallback is the page data's sponsor program, used when the logo or
            // sponsorid step gave nothing.
            if (spProgramValue.isEmpty()) {
                spProgramValue = pageData?.omniture?.sSponsorProgram ?: ""
            }
            // The last fallback builds a value from id. For example, id "123" gives "en_123_xx",
            // and a null id gives "en__xx".
            if (spProgramValue.isEmpty()) {
                spProgramValue = "en_${this.id ?: ""}_xx"
            }
        } else if (profiletypeS == "Sponsored") {
            // The Elvis operators fall through only on null. An empty sSponsorProgram is returned
            // as "" rather than falling back to sponsorid.
            spProgramValue = pageData?.omniture?.sSponsorProgram ?: sponsorid ?: ""
        }
        return spProgramValue
    }

    fun getPackageTypeForOmniture(): String{

        // The match is exact and case-sensitive, so the default "" or any other spelling returns
        // the "nosp" label.
        return when (this.profiletypeS) {
            "Enhanced" -> "pd-enhanced - sp"
            "Sponsored" -> "pd-carefinder - sp"
            else -> "physician directory - nosp"
        }
    }

}

/*
 * Holds one provider search result that Gson fills from JSON keys via the SerializedName
 * annotations, with list fields defaulting to empty and scalars mostly to null. parseLocationNimvs
 * turns the raw JSON strings in locationNimvs into ClosestLocation objects in closestLocations,
 * optionally computing distances from a given point and sorting by them. The other two methods map
 * profiletypeS (compared with ENHANCED and SPONSORED) to fixed or id-based strings.
 */
package com.beltenex.care.providers.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.util.updateDistanceInMiles
import com.beltenex.care.util.ENHANCED
import com.beltenex.care.util.SPONSORED

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use, so keys missing from the JSON keep these defaults.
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

    @SerializedName("primaryspecialty_nis")
    var specialtyNames: String? = null,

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
    var newPatient: Boolean? = null,

    @SerializedName("campaigntext")
    var campaigntext: String? = null,

    @SerializedName("CampaignLogoUrl")
    var campaignLogoUrl: String? = null,

    @SerializedName("graduationyYear")
    var graduationyYear: String? = null,

    @SerializedName("yearsofexperience")
    var yearsofexperience: String? = null,

    @SerializedName("closestLocation")
    var closestLocation: ClosestLocation? = null,

    @SerializedName("awards_count")
    var awardsCount: Int = 0
) {

    // Appends to the existing closestLocations without clearing it, so calling this again with the
    // same locationNimvs adds the same locations again.
    fun parseLocationNimvs(currentLocationPoints: String) {
        for (location in locationNimvs) {
            try {
                // Each element of locationNimvs is itself a JSON string and is parsed separately,
                // so one malformed entry does not stop the others.
                val closestLocation: ClosestLocation =
                    Gson().fromJson(location, ClosestLocation::class.java)
                // Locations with a null or empty geolocation are dropped, which keeps the later
                // distance step from receiving a blank point for parsed entries.
                if (!closestLocation.geolocation.isNullOrEmpty()) {
                    closestLocations.add(closestLocation)

                }
            } catch (e: Exception) {
                // A failed parse only skips that entry; the distance and sort step below still
                // runs in the same iteration.
                e.printStackTrace()
            }

            // This block runs inside the loop, so after each entry the distances of every location
            // collected so far are recalculated and the list re-sorted. When currentLocationPoints
            // is empty, no distances are set and the list keeps the order of locationNimvs.
            if (currentLocationPoints.isNotEmpty()) {
                closestLocations.forEach { closestLocation ->
                    closestLocation.distance = updateDistanceInMiles(
                        currentLocationPoints, closestLocation.geolocation ?: ""
                    )
                }
                // Sorts ascending by distance, so the first element is the nearest location.
                closestLocations.sortBy {
                    it.distance
                }
            }
        }
    }

    // Example for an enhanced profile: campaignLogoUrl "logo.png" and sponsorid "123" give "123";
    // a null logo with id "abc" gives "en_abc_xx", and a null id as well gives "en__xx".
    fun getSpProgramValue(): String {
        return if (profiletypeS == ENHANCED) {
            // A sponsor id only counts when a non-empty campaign logo URL is also present. An
            // empty sponsorid still leads to the id-based fallback.
            val sponsor = if (campaignLogoUrl != null && campaignLogoUrl!!.isNotEmpty() && sponsorid != null) {
                sponsorid!!
            } else {
                ""
            }
            // Enhanced profiles without a usable sponsor id fall back to an id-based value
            if (sponsor.isEmpty()) {
                "en_" + (id ?: "") + "_xx"
            } else {
                sponsor
            }
        } else if (profiletypeS == SPONSORED) {
            // Sponsored profiles use the sponsor id as it is, with no logo check and no fallback
            // beyond an empty string.
            sponsorid ?: ""
        } else {
            ""
        }
    }

    // Any profile type other than the two constants, including the default empty string, gets the
    // "physician directory - nosp" label.
    fun getPackageTypeForOmniture(): String {
        return if (profiletypeS == ENHANCED) {
            "pd-enhanced - sp"
        } else if (profiletypeS == SPONSORED) {
            "pd-carefinder - sp"
        } else {
            "physician directory - nosp"
        }
    }
}

/*
 * Turns provider records from search results and profile responses into ProviderDetails objects.
 * Each public mapper first decodes JSON strings nested in its input with Gson, covering page data,
 * structured-data blocks and review entries. It writes the decoded results back onto the input,
 * then copies fields across with defaults for missing values. Parse failures are printed and
 * become null or skipped entries rather than thrown, so a malformed nested string only leaves the
 * related fields at their defaults.
 */
package com.welrafen.care.data

import com.google.gson.Gson
import com.welrafen.care.profile.data.PracticeDetail
import com.welrafen.care.profile.data.ProviderProfileData
import com.welrafen.care.profile.data.ReviewsMvs
import com.welrafen.care.providers.data.Jsonlds
import com.welrafen.care.providers.data.PageData
import com.welrafen.care.providers.data.ProviderDetails
import com.welrafen.care.providers.data.Response
import com.welrafen.care.util.toStringFromArray

object ProviderProfileParseHelper {

    /**
     * Mutates profile before mapping: pageData is replaced by the decoded pagedataNis and
     * parseLocationNimvs runs with currentLocation, so every call reparses and overwrites these
     * fields.
     */
    fun getProfileForCard(currentLocation: String = "", profile: Response): ProviderDetails {
        profile.pageData = parsePageData(profile.pagedataNis)
        profile.parseLocationNimvs(currentLocation)
        return ProviderDetails().apply {
            suffix = profile.suffix ?: ""
            photoUrl = profile.photourl
            id = profile.id
            providerId = profile.providerid
            sponsorId = profile.sponsorid
            fullName = profile.fullname
            firstname = profile.firstname
            middlename = profile.middlename
            lastname = profile.lastname
            abbreviation = toStringFromArray(profile.degreeabbr)
            profileType = profile.profiletypeS
            // Missing counts and ratings default to zero, so the result never holds null for them.
            reviewCount = profile.reviewCountD ?: 0
            avgRating = profile.c1AvgF ?: 0.0
            avgRatingOriginal = profile.c1AvgFOriginal ?: 0.0
            rating1 = profile.c2AvgF ?: 0.0
            rating2 = profile.c3AvgF ?: 0.0
            rating3 = profile.c4AvgF ?: 0.0
            awardsCount = profile.awardsCount
            yearsofexperience = profile.yearsofexperience
            providerUrlS = profile.providerlinkurlS
            enhancedBookingUrl = profile.enhancedBookingUrl
            sponsoredBookingUrl = profile.sponsoredBookingUrl
            specialty = toStringFromArray(profile.specialtyConsumernameMvs)
            // When toStringFromArray gives an empty string, the structured-data type is used
            // instead, and the specialty stays empty if that is also missing.
            if (specialty.isEmpty()) specialty = profile.pageData?.profileData?.type ?: ""
            contactNo = profile.closestLocation?.phoneNumber ?: ""
            campaignUrl = profile.campaignLogoUrl
            campaignText = profile.campaigntext ?: ""
            // Comparing with true turns a missing pageData, profileData or flag into false.
            acceptsNewPatients = profile.pageData?.profileData?.acceptsNewPatients == true
            this.customerFeedBack = customerFeedback
            virtualVisitAvailable = profile.isVirtualVisitsAvailable ?: false
            virtualVisitUrl = profile.virtualVisitUrl ?: ""
            chatUrl = profile.chatUrl ?: ""
            closestLocation = profile.closestLocation
            // If no closest location was resolved, the first entry of closestLocations is used,
            // which is still null when that list is empty.
            if (this.closestLocation == null) this.closestLocation = profile.closestLocations.firstOrNull()
            this.practiceLocations = profile.closestLocations
            spProgram = profile.spProgramValue
            pkgType = profile.packageTypeForOmniture
            // Reassigned after the fallback above, so the number comes from whichever location
            // ended up in closestLocation.
            this.contactNo = this.closestLocation?.phoneNumber ?: ""
            this.enhancedBookingUrl = profile.enhancedBookingUrl
            this.sponsoredBookingUrl = profile.sponsoredBookingUrl
        }
    }

    // Maps a ProviderProfileData to ProviderDetails for the profile page.
    fun getDetailsForProfilePage(currentLocation: String = "", profile: ProviderProfileData) :ProviderDetails{

        // With a null pageData the safe call skips the assignment, and getProfileData is not
        // evaluated at all.
        profile.pageData?.profileData = getProfileData(profile.pageData?.jsonlds)
        profile.parseNimvs()
        profile.updateLocations(currentLocation)
        return ProviderDetails().apply {
            photoUrl = profile.photourl
            suffix = profile.suffix ?: ""
            id = profile.intid
            providerId = profile.providerid
            sponsorId = profile.sponsorid
            fullName = profile.fullname
            firstname = profile.firstname
            middlename = profile.middlename
            lastname = profile.lastname
            abbreviation = toStringFromArray(profile.degreeabbr)
            profileType = profile.profiletype ?: "Basic"
            reviewCount = profile.reviewCountD ?: 0
            textReviewCount = profile.careTextReviewCountD ?: 0
            avgRating = profile.c1AvgF ?: 0.0
            avgRatingOriginal    = profile.c1AvgFOriginal ?: 0.0
            rating1 = profile.c2AvgF ?: 0.0
            rating2 = profile.c3AvgF ?: 0.0
            rating3 = profile.c4AvgF ?: 0.0
            awardsCount = profile.awardsCount
            awardsDetail = profile.awardsData
            yearsofexperience = profile.yearsofexperience
            providerUrlS = profile.providerwebsiteurl
            enhancedBookingUrl = profile.enhancedBookappointmentUrl
            sponsoredBookingUrl = profile.appointmentlinkurl
            specialty = profile.specialtynames ?: ""
            if (specialty.isEmpty()) specialty = profile.pageData?.profileData?.type ?: ""
            contactNo = profile.contactNo
            campaignUrl = profile.campaignLogoUrl
            campaignText = profile.campaignText
            profileAddress = profile.address
            locations = profile.validLocations
            // Only review entries that decode cleanly are kept; see parseReviews.
            reviews = parseReviews(profile.reviewsMvs)
            acceptsNewPatients = profile.pageData?.profileData?.acceptsNewPatients == true
            this.customerFeedBack = customerFeedback
            virtualVisitAvailable = profile.isVirtualVisitsAvailable ?: false
            virtualVisitUrl = profile.virtualVisitUrl ?: ""
            chatUrl = profile.chatUrl ?: ""
            overView = profile.bioS ?: ""
            spokenLanguages = profile.langspoken
            insurances = profile.displayInsurances
            // Conditions and procedures keep only consumer names, dropping entries whose name is
            // null or empty.
            conditions = getListFromProfile(profile.conditions)
            procedures = getListFromProfile(profile.procedures)
            education = profile.education
            hospitalAffiliations = profile.hospitalAffliations
            omniture = profile.pageData?.omniture
            spProgram = profile.spProgramValue
            pkgType = profile.packageTypeForOmniture
        }
    }

    /**
     * Keeps input order, so for example names "A", null, "" and "B" give the list "A", "B".
     */
    private fun getListFromProfile(items: ArrayList<PracticeDetail>):ArrayList<String>{
        val list = arrayListOf<String>()
        for (item in items){
            val consumername = item.consumername
            if (!consumername.isNullOrEmpty())
            {
                list.add(consumername)
            }
        }
        return list
    }

    /**
     * Returns null for a null string or for any exception while decoding. On success the nested
     * jsonlds string is decoded at once, so profileData is filled before getProfileForCard reads
     * it.
     */
    private fun parsePageData(pageDataStr: String?): PageData? =
        if (pageDataStr != null) {
            try {
                val pageData = Gson().fromJson(pageDataStr, PageData::class.java)
                pageData.profileData = getProfileData(pageData.jsonlds)
                pageData
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

    /**
     * A null input returns null without parsing. parseInnerData runs on the decoded object before
     * it is returned, and an exception from either decoding or that call yields null.
     */
    private fun getProfileData(jsonIds: String?): Jsonlds? = try {
        jsonIds?.let {
            val jsonlds = Gson().fromJson(jsonIds, Jsonlds::class.java)
            jsonlds.parseInnerData()
            jsonlds
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Only String elements are decoded and other element types are ignored. A string that fails to
     * parse is skipped, so the result can be shorter than the input but keeps its order.
     */
    private fun parseReviews(reviewsMvs: ArrayList<Any>): ArrayList<ReviewsMvs> {
        val array = arrayListOf<ReviewsMvs>()
        reviewsMvs.forEach {
            if (it is String){
                try {
                    array.add(Gson().fromJson(it, ReviewsMvs::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return array
    }
}

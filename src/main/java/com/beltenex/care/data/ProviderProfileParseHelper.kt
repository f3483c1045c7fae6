/*
 * Both functions turn raw provider data into a ProviderDetails for display: getProfileForCard
 * takes a search-result Response, and getDetailsForProfilePage takes a full ProviderProfileData.
 * Each first calls a preparation method on its input, then copies fields one by one, replacing
 * missing strings, flags and ratings with empty, false or zero. Both end by building the same
 * spProgram, dpgstem and pkgType values. The profile-page path also uses two private helpers. One
 * keeps the non-empty consumername entries from a PracticeDetail list. The other parses review
 * entries stored as JSON strings.
 */
package com.beltenex.care.data

import com.google.gson.Gson
import com.beltenex.care.profile.data.PracticeDetail
import com.beltenex.care.profile.data.ProviderProfileData
import com.beltenex.care.profile.data.ReviewsMvs
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.providers.data.Response
import com.beltenex.care.util.toStringFromArray
import com.beltenex.care.util.BASIC

/**
 * Holds no state, so both functions can be called in any order and from any caller.
 */
object ProviderProfileParseHelper {

    fun getProfileForCard( currentLocation: String = "", profile: Response
    ): ProviderDetails {
        // Runs before the apply block, so every profile field read below reflects the profile
        // after this call.
        profile.parseLocationNimvs(currentLocation)

        val details = ProviderDetails().apply {
            this.suffix = profile.suffix ?: ""
            this.photoUrl = profile.photourl
            this.id = profile.id
            this.providerId = profile.providerid
            this.sponsorId = profile.sponsorid
            this.fullName = profile.fullname
            this.firstname = profile.firstname
            this.middlename = profile.middlename
            this.lastname = profile.lastname
            this.abbreviation = profile.degreeabbr.toStringFromArray()
            this.profileType = profile.profiletypeS
            // Missing review counts and the four rating averages default to zero rather than
            // staying null.
            this.reviewCount = profile.reviewCountD?.toInt() ?: 0
            this.avgRating = profile.c1AvgF ?: 0.0
            this.avgRatingOriginal = profile.c1AvgFOriginal ?: 0.0
            this.rating1 = profile.c2AvgF ?: 0.0
            this.rating2 = profile.c3AvgF ?: 0.0
            this.rating3 = profile.c4AvgF ?: 0.0
            this.awardsCount = profile.awardsCount
            this.yearsofexperience = profile.yearsofexperience
            this.providerUrlS = profile.providerlinkurlS
            this.enhancedBookingUrl = profile.enhancedBookingUrl
            this.sponsoredBookingUrl = profile.sponsoredBookingUrl

            this.specialty = profile.specialtyNames ?: ""
            this.contactNo = profile.closestLocation?.getPhoneNumber() ?: ""
            this.campaignUrl = profile.campaignLogoUrl
            this.campaignText = profile.campaigntext ?: ""
            this.acceptsNewPatients = profile.newPatient ?: false
            // Copies a value already held by the new ProviderDetails into customerFeedBack;
            // nothing here comes from profile.
            this.customerFeedBack = this.customerFeedback
            this.isVirtualVisitAvailable = profile.isVirtualVisitsAvailable ?: false
            this.virtualVisitUrl = profile.virtualVisitUrl ?: ""
            this.chatUrl = profile.chatUrl ?: ""
            this.closestLocation = profile.closestLocation

            // When no single closest location is set, the first entry of closestLocations stands
            // in; an empty list leaves closestLocation null.
            if (this.closestLocation == null && profile.closestLocations.isNotEmpty()) {
                this.closestLocation = profile.closestLocations[0]
            }
            this.practiceLocations = profile.closestLocations

            // Hyphens become underscores, so "a-b" is stored as "a_b". For the dpgstem below,
            // lastname "Smith" and id 42 give "pdprfdr_smith [42]", and with both names empty the
            // result is "pdprfdr_ [42]".
            this.spProgram = profile.getSpProgramValue().replace("-", "_")
            // Tracking stem uses the last name, falling back to the first name
            this.dpgstem = "pdprfdr_${(this.lastname.takeUnless { it.isNullOrEmpty() }
                ?: this.firstname.takeUnless { it.isNullOrEmpty() } ?: "")
                .lowercase()} [${this.id}]"
            this.pkgType = profile.getPackageTypeForOmniture()

        }

        details.contactNo = details.closestLocation?.getPhoneNumber() ?: ""
        details.enhancedBookingUrl = profile.enhancedBookingUrl
        details.sponsoredBookingUrl = profile.sponsoredBookingUrl
        return details
    }


    /**
     * Calls parseNimvs and then updateLocations before any field is read. Unlike the card path,
     * the id comes from intid, and a null profile type falls back to BASIC.
     */
    fun getDetailsForProfilePage(currentLocation: String = "", profile: ProviderProfileData): ProviderDetails {
        profile.parseNimvs()
        profile.updateLocations(currentLocation)
        val details = ProviderDetails()
        details.photoUrl = profile.photourl
        details.suffix = profile.suffix ?: ""
        details.id = profile.intid
        details.providerId = profile.providerid
        details.sponsorId = profile.sponsorid
        details.fullName = profile.fullname
        details.firstname = profile.firstname
        details.middlename = profile.middlename
        details.lastname = profile.lastname
        details.abbreviation = profile.degreeabbr.toStringFromArray()
        details.profileType = profile.profiletype ?: BASIC
        details.reviewCount = profile.reviewCountD?.toInt() ?: 0
        details.textReviewCount = profile.careTextReviewCountD?.toInt() ?: 0
        details.avgRating = profile.c1AvgF ?: 0.0
        details.avgRatingOriginal = profile.c1AvgFOriginal ?: 0.0
        details.rating1 = profile.c2AvgF ?: 0.0
        details.rating2 = profile.c3AvgF ?: 0.0
        details.rating3 = profile.c4AvgF ?: 0.0
        details.awardsCount = profile.awardsCount
        details.awardsDetail = profile.awardsData
        details.yearsofexperience = profile.yearsofexperience
        details.providerUrlS = profile.providerwebsiteurl
        details.overViewLink = profile.providerurl
        details.enhancedBookingUrl = profile.enhancedBookappointmentUrl
        details.sponsoredBookingUrl = profile.appointmentlinkurl
        details.specialty = profile.specialtynames ?: ""
        // Contact number, campaign data and address come from getter methods on the profile rather
        // than directly from its fields.
        details.contactNo = profile.getContactNo()
        details.campaignUrl = profile.getCampaignLogoUrl()
        details.campaignText = profile.getCampaignText()
        details.profileAddress = profile.getAddress()
        details.locations = profile.validLocations
        details.reviews = parseReviews(profile.reviewsMvs)
        details.acceptsNewPatients = profile.newPatient ?: false
        details.customerFeedBack = details.customerFeedback
        details.isVirtualVisitAvailable = profile.isVirtualVisitsAvailable ?: false
        details.virtualVisitUrl = profile.virtualVisitUrl ?: ""
        details.chatUrl = profile.chatUrl ?: ""
        details.overView = profile.bioS ?: ""
        details.spokenLanguages = profile.langspoken
        details.insurances = profile.displayInsurances
        details.conditions = getListFromProfile(profile.conditions)
        details.procedures = getListFromProfile(profile.procedures)
        details.education = profile.education
        details.hospitalAffiliations = profile.hospitalAffliations

        // Builds the same values as the card path, here using the id taken from intid.
        details.spProgram = profile.getSpProgramValue().replace("-", "_")
        // Tracking stem uses the last name, falling back to the first name
        details.dpgstem = "pdprfdr_${(details.lastname.takeUnless { it.isNullOrEmpty() }
            ?: details.firstname.takeUnless { it.isNullOrEmpty() } ?: "")
            .lowercase()} [${details.id}]"
        details.pkgType = profile.getPackageTypeForOmniture()


        return details
    }


    /**
     * Keeps the input order and skips null items and items whose consumername is null or empty; an
     * empty input gives an empty list.
     */
    private fun getListFromProfile(items: List<PracticeDetail?>): ArrayList<String> {
        val list = arrayListOf<String>()
        items.forEach {
            val value = it?.consumername
            if (value != null && value.isNotEmpty()) {
                list.add(value)
            }
        }
        return list
    }

    /**
     * Only String entries are parsed, as JSON, into ReviewsMvs; entries of any other type are
     * skipped. An entry that fails to parse is logged and dropped, and the remaining entries are
     * still processed.
     */
    private fun parseReviews(reviewsMvs: List<Any?>): ArrayList<ReviewsMvs> {
        val list = arrayListOf<ReviewsMvs>()
        reviewsMvs.forEach {
            if (it is String) {
                try {
                    val value = Gson().fromJson(it, ReviewsMvs::class.java)
                    list.add(value)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        return list
    }


}

/*
 * ProviderDetails holds one care provider's profile data, computes display values from it, and
 * sends itself between Android components as a Parcel. writeToParcel writes every constructor
 * property in declaration order, and Creator.createFromParcel reads them back in that same order,
 * passing each value by position. Each nullable non-string value is preceded by an int flag, 0 for
 * null and 1 for present. Each list of parcelables is preceded by its size. Adding, removing or
 * reordering a property means changing the constructor, writeToParcel and createFromParcel
 * together, or later reads will pick up the wrong bytes.
 */
package com.beltenex.care.providers.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.profile.data.AwardsDetail
import com.beltenex.care.profile.data.Education
import com.beltenex.care.profile.data.HospitalAffiliation
import com.beltenex.care.profile.data.ReviewsMvs

import java.util.Locale
import com.beltenex.care.util.BASIC
import com.beltenex.care.util.ENHANCED
import com.beltenex.care.util.SPONSORED

/**
 * The parameter order is part of the parcel format, because createFromParcel calls this
 * constructor positionally with values in the order they were written.
 */
class ProviderDetails(
    var suffix: String? = null,
    var allResultCategory: String = "",
    var id: String? = null,
    var providerId: String? = null,
    var sponsorId: String? = null,
    var fullName: String? = null,
    var firstname: String? = null,
    var middlename: String? = null,
    var lastname: String? = null,
    var abbreviation: String? = null,
    var photoUrl: String? = null,
    var profileType: String = BASIC,
    var specialty: String = "",
    var reviewCount: Int = 0,
    var textReviewCount: Int = 0,
    var avgRating: Double? = null,
    var avgRatingOriginal: Double? = null,
    var rating1: Double? = null,
    var rating2: Double? = null,
    var rating3: Double? = null,
    var awardsCount: Int = 0,
    var awardsDetail: AwardsDetail? = null,
    var yearsofexperience: String? = null,
    var acceptsNewPatients: Boolean = false,
    var profileAddress: String? = null,
    var providerUrlS: String? = null,
    var overViewLink: String? = null,
    var contactNo: String = "",
    var enhancedBookingUrl: String? = null,
    var sponsoredBookingUrl: String? = null,
    var campaignText: String = "",
    var campaignUrl: String? = null,
    var customerFeedBack: String = "",
    var chatUrl: String = "",
    var isVirtualVisitAvailable: Boolean = false,
    var virtualVisitUrl: String = "",
    var overView: String ="",
    var spokenLanguages: ArrayList<String> = arrayListOf(),
    var locations: ArrayList<ClosestLocation>? = arrayListOf(),
    var reviews: ArrayList<ReviewsMvs> = arrayListOf(),
    var insurances: ArrayList<String> = arrayListOf(),
    var conditions: ArrayList<String> = arrayListOf(),
    var procedures: ArrayList<String> = arrayListOf(),
    var education: ArrayList<Education> = arrayListOf(),
    var hospitalAffiliations: ArrayList<HospitalAffiliation> = arrayListOf(),
    var closestLocation: ClosestLocation? = null,
    var practiceLocations: ArrayList<ClosestLocation>? = arrayListOf(),
    var index: Int = -1,
    var spProgram: String = "",
    var dpgstem: String = "",
    var pkgType: String = ""
) : Parcelable {

    // @JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
    // machinery looks for it when rebuilding an instance.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ProviderDetails> {
        override fun createFromParcel(parcel: Parcel): ProviderDetails {
            // Each argument consumes the next value from the parcel, so the reads must stay in
            // writeToParcel's sequence. The !! reads are for non-null String properties, which
            // writeToParcel never writes as null.
            return ProviderDetails(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else AwardsDetail.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else ArrayList<ClosestLocation>().apply {
                    // A flag was read just before: 0 gives a null list, otherwise a size follows
                    // and then that many elements. parcelableCreator resolves ClosestLocation's
                    // creator from the reified type.
                    val size = parcel.readInt()
                    repeat(size) { add(parcelableCreator<ClosestLocation>().createFromParcel(parcel)) }
                },
                ArrayList<ReviewsMvs>().apply {
                    // reviews is non-null, so only a size precedes its elements, with no null
                    // flag; the same holds for education and hospitalAffiliations below.
                    val size = parcel.readInt()
                    repeat(size) { add(ReviewsMvs.CREATOR.createFromParcel(parcel)) }
                },
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                ArrayList<Education>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(Education.CREATOR.createFromParcel(parcel)) }
                },
                ArrayList<HospitalAffiliation>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(HospitalAffiliation.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else parcelableCreator<ClosestLocation>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<ClosestLocation>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(parcelableCreator<ClosestLocation>().createFromParcel(parcel)) }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * The array starts all null; the framework fills it slot by slot.
         */
        override fun newArray(size: Int): Array<ProviderDetails?> {
            return arrayOfNulls(size)
        }
    }

    // The initials are the first character of each name part, and a null or empty part contributes
    // nothing. For example, firstname "anna" with lastname null gives "A". Locale.ROOT keeps the
    // case mapping the same on every device locale.
    val initials: String
        get() {
            val firstInitial = firstname?.firstOrNull() ?: ""
            val lastInitial = lastname?.firstOrNull() ?: ""
            return "$firstInitial$lastInitial".uppercase(Locale.ROOT)
        }

    // List.contains uses equals, so this match is case-sensitive, while isEnhanced and isSponsored
    // below ignore case.
    val isFeatured: Boolean get() {
        return listOf(SPONSORED, ENHANCED).contains(profileType)
    }

    val isEnhanced: Boolean get() {
        return profileType.equals(ENHANCED, true)
    }

    val isSponsored: Boolean get() {
        return profileType.equals(SPONSORED, true)
    }

    // The display name is fullName when that trims to non-empty, otherwise "firstname lastname". A
    // trimmed suffix is prepended, and ", abbreviation" is appended when one exists. For example,
    // suffix "Dr", Ann Lee and abbreviation "MD" give "Dr Ann Lee, MD". When fullName is null,
    // toString yields "null", which is non-empty, but the elvis then keeps the composed name.
    fun getNameWithAbbr(): String {
        var title =(suffix?.trim() ?: "")
        val abbr = (abbreviation?.trim() ?: "")
        var name = "$firstname $lastname"
        if ((fullName?.trim().toString().isNotEmpty())) name = (fullName ?: name)

        if (abbr.isNotEmpty()) name = "$title $name, $abbr"
        else if (title.isNotEmpty()) name = "$title $name"

        return name
    }

    // Missing ratings read as 0.0 for display and comparison.
    val averageRating: Double get() = avgRating ?: 0.0

    // Each of rating1, rating2 and rating3 that is at least 4.5, with null counting as 0.0, adds
    // one statement. One of them is chosen at random, so repeated reads can return different text.
    // For example, rating1 4.6 and rating3 4.5 yield either the explain-condition or the follow-up
    // statement. With none qualifying, the result is an empty string.
    val customerFeedback: String get() {
        val list = arrayListOf<String>()
        if ((rating1 ?: 0.0) >= 4.5)
            list.add(Statements.EXPLAINS_CONDITION.value)
        if ((rating2 ?: 0.0) >= 4.5)
            list.add(Statements.ANSWERS_QUESTION.value)
        if ((rating3 ?: 0.0) >= 4.5)
            list.add(Statements.FOLLOW_UP.value)
        return if (list.isNotEmpty()) list.random() else ""
    }

    // Every "http:" in the campaign URL becomes "https:". A URL already using https is left as is,
    // because "https:" does not contain "http:". A null URL becomes an empty string.
    val campaignImageUrl: String get() {
        var campaignUrl = (this.campaignUrl ?: "")
        if (campaignUrl.isNotEmpty())
            campaignUrl = (campaignUrl.replace("http:", "https:"))
        return campaignUrl
    }


    // The text has four newline-separated lines: display name, profile address, phone and overview
    // link. A null link leaves the last line empty.
    fun getShareText(): String {
        return getNameWithAbbr() + "\n" +
                getNearestAddress(true) + "\n" +
                this.contactNo + "\n" +
                (this.overViewLink ?: "")
    }

    // profileAddress wins whenever it is non-null, even if empty; only a null falls through to the
    // closest location's address, and then to "".
    fun getNearestAddress(isProfile: Boolean): String {
        return profileAddress ?: closestLocation?.getAddressWithMiles(isProfile) ?: ""
    }

    // String templates render a null suffix or lastname as the text "null".
    fun lastNameWithPrefix(): String {
        return "$suffix" + " " + lastname
    }

    // 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order must match createFromParcel's read order exactly, field by field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suffix)
        parcel.writeString(allResultCategory)
        parcel.writeString(id)
        parcel.writeString(providerId)
        parcel.writeString(sponsorId)
        parcel.writeString(fullName)
        parcel.writeString(firstname)
        parcel.writeString(middlename)
        parcel.writeString(lastname)
        parcel.writeString(abbreviation)
        parcel.writeString(photoUrl)
        parcel.writeString(profileType)
        parcel.writeString(specialty)
        parcel.writeInt(reviewCount)
        parcel.writeInt(textReviewCount)
        // Nullable Double: flag 1 followed by the value, or flag 0 alone, matching the conditional
        // readDouble on the reading side.
        parcel.writeInt(if (avgRating == null) 0 else 1); if (avgRating != null) parcel.writeDouble(avgRating!!)
        parcel.writeInt(if (avgRatingOriginal == null) 0 else 1); if (avgRatingOriginal != null) parcel.writeDouble(avgRatingOriginal!!)
        parcel.writeInt(if (rating1 == null) 0 else 1); if (rating1 != null) parcel.writeDouble(rating1!!)
        parcel.writeInt(if (rating2 == null) 0 else 1); if (rating2 != null) parcel.writeDouble(rating2!!)
        parcel.writeInt(if (rating3 == null) 0 else 1); if (rating3 != null) parcel.writeDouble(rating3!!)
        parcel.writeInt(awardsCount)
        // The nested AwardsDetail is written inline after its flag, so AwardsDetail.CREATOR must
        // consume exactly what its writeToParcel emits.
        parcel.writeInt(if (awardsDetail == null) 0 else 1); awardsDetail?.writeToParcel(parcel, flags)
        parcel.writeString(yearsofexperience)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (acceptsNewPatients) 1 else 0)
        parcel.writeString(profileAddress)
        parcel.writeString(providerUrlS)
        parcel.writeString(overViewLink)
        parcel.writeString(contactNo)
        parcel.writeString(enhancedBookingUrl)
        parcel.writeString(sponsoredBookingUrl)
        parcel.writeString(campaignText)
        parcel.writeString(campaignUrl)
        parcel.writeString(customerFeedBack)
        parcel.writeString(chatUrl)
        parcel.writeInt(if (isVirtualVisitAvailable) 1 else 0)
        parcel.writeString(virtualVisitUrl)
        parcel.writeString(overView)
        // writeStringList pairs with createStringArrayList on the reading side, which stores the
        // count itself.
        parcel.writeStringList(spokenLanguages)
        // The null flag, then the size, then each ClosestLocation written inline. This is the
        // layout the reader's flag, size and repeat loop expects.
        parcel.writeInt(if (locations == null) 0 else 1); locations?.let { parcel.writeInt(it.size); it.forEach { location -> location.writeToParcel(parcel, flags) } }
        // The list is held in a local so that the size written and the elements iterated come from
        // the same list object.
        val reviewsList = reviews
        parcel.writeInt(reviewsList.size)
        reviewsList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(insurances)
        parcel.writeStringList(conditions)
        parcel.writeStringList(procedures)
        val educationList = education
        parcel.writeInt(educationList.size)
        educationList.forEach { it.writeToParcel(parcel, flags) }
        val hospitalAffiliationsList = hospitalAffiliations
        parcel.writeInt(hospitalAffiliationsList.size)
        hospitalAffiliationsList.forEach { it.writeToParcel(parcel, flags) }
        // The single closest location uses the same flag-then-inline layout as awardsDetail.
        parcel.writeInt(if (closestLocation == null) 0 else 1); closestLocation?.writeToParcel(parcel, flags)
        parcel.writeInt(if (practiceLocations == null) 0 else 1); practiceLocations?.let { parcel.writeInt(it.size); it.forEach { location -> location.writeToParcel(parcel, flags) } }
        // index defaults to -1 and is carried through unchanged, followed by the three trailing
        // non-null strings.
        parcel.writeInt(index)
        parcel.writeString(spProgram)
        parcel.writeString(dpgstem)
        parcel.writeString(pkgType)
    }
}

/*
 * Models one practice location that Gson fills from the serialized field names and that can be
 * passed between Android components as a Parcelable. Its methods and properties only read the
 * fields to build display text: multi-line and one-line addresses, a distance line, a phone number
 * chosen by precedence, and a fallback identifier.
 */
package com.beltenex.care.data.models

import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.util.Log
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Locale

/**
 * Parcelize generates the parcel code from the constructor properties; LocationInsurances is
 * marked RawValue, so it is written with Parcel's generic value writing and must hold a type
 * Parcel can write.
 */
@Parcelize
data class ClosestLocation(
    @SerializedName("PracticeName") var practiceName: String? = null,
    @SerializedName("LocationName") var locationName: String? = null,
    @SerializedName("ProxyPhone") var proxyPhone: String? = null,
    @SerializedName("LocationPhone") var locationPhone: String? = null,
    @SerializedName("LocationId") var locationId: String? = null,
    @SerializedName("LocationEntityId") var LocationEntityId: String? = null,
    @SerializedName("practicelocation_uid") var practicelocationUid: String? = null,
    @SerializedName("parent_practicelocation_uid")
    var parentPracticelocationUid: String? = null,
    @SerializedName("parent_practicelocation_id")
    var parentPracticelocationId: String? = null,
    @SerializedName("care_practice_url") var carePracticeUrl: String? = null,
    @SerializedName("vitals_practice_url") var vitalsPracticeUrl: String? = null,
    @SerializedName("hours") var hours: ArrayList<Hours> = ArrayList(),
    @SerializedName("Medicare") var Medicare: Boolean? = null,
    @SerializedName("Medicaid") var Medicaid: Boolean? = null,
    @SerializedName("Newpatient") var Newpatient: Boolean? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("zipcode") var zipcode: String? = null,
    @SerializedName("medicalgroup") var medicalgroup: String? = null,
    @SerializedName("geolocation") var geolocation: String? = null,
    @SerializedName("PracticeWebsite") var PracticeWebsite: String? = null,
    @SerializedName("Fax") var Fax: String? = null,
    @SerializedName("Order") var Order: String? = null,
    @SerializedName("LocationInsurances") var LocationInsurances: @RawValue Any? = null,
    @SerializedName("SmbGuid") var SmbGuid: String? = null,
    @SerializedName("Statefullname") var Statefullname: String? = null,
    @SerializedName("State_slug") var StateSlug: String? = null,
    @SerializedName("City_slug") var CitySlug: String? = null,
    @SerializedName("distanceInMtrs") var distanceInMtrs: Double? = null,
    @SerializedName("distance") var distance: String? = null,
    @SerializedName("formattedPhone") var formattedPhone: String? = null,
    @SerializedName("formattedhours") var formattedhours: Formattedhours? = Formattedhours(),
    @SerializedName("c1_avg_f") var c1AvgF: Double? = null,
    @SerializedName("c2_avg_f") var c2AvgF: Double? = null,
    @SerializedName("c3_avg_f") var c3AvgF: Double? = null,
    @SerializedName("c4_avg_f") var c4AvgF: Double? = null
) : Parcelable {

    // Gives four lines: the location name, the street, "city, state", then the zipcode; string
    // concatenation writes any null field as the text "null".
    override fun toString(): String {
        val item = this
        return item.locationName + "\n" +
                item.address + "\n" +
                item.city + ", " + item.state + "\n" +
                item.zipcode
    }


    // When isProfile is false the first line is empty, so the result starts with a newline.
    // Example: distance "2.3" and zipcode "78701" end the text with "78701 2.3 miles". A null
    // distance is only logged and still appears as "null miles".
    fun getAddressWithMiles(isProfile: Boolean): String {
        val item = this
        if (item.distance == null) {
            Log.d("AllResults", "-- Distance till " + item.geolocation + " is " + item.distance)
        }
        return (if (isProfile) item.locationName else "") + "\n" +
                item.address + "\n" +
                item.city + ", " + item.state + "\n" +
                item.zipcode + " " + item.distance + " miles"
    }


    // Uses formattedPhone as it is, otherwise formats locationPhone, otherwise proxyPhone; a null
    // or empty value is skipped, and if all three are skipped the result is an empty string.
    fun getPhoneNumber(): String {
        var phoneNumberToDisplay: String = ""
        if (formattedPhone != null && formattedPhone!!.isNotEmpty()) {
            phoneNumberToDisplay = formattedPhone!!
        } else if (locationPhone != null && locationPhone!!.isNotEmpty()) {

            // formatNumber takes the ISO country code "US" and returns null when it cannot format
            // the number, so the raw number is used instead.
            phoneNumberToDisplay =
                PhoneNumberUtils.formatNumber(locationPhone, Locale.US.country) ?: locationPhone!!
        } else if (proxyPhone != null && proxyPhone!!.isNotEmpty()) {
            phoneNumberToDisplay =
                PhoneNumberUtils.formatNumber(proxyPhone, Locale.US.country) ?: proxyPhone!!

        }

        return phoneNumberToDisplay
    }

    // A null or empty street is left out together with its separator. Example: "1 Main St",
    // "Austin", "TX", "78701" gives "1 Main St, Austin, TX- 78701". A null city, state or zipcode
    // is still appended as "null".
    val oneLineAddress: String
        get() {
            val sb = StringBuilder()
            if ((address ?: "").isNotEmpty()) {
                sb.append(address).append(", ")
            }
            sb.append(city).append(", ").append(state).append("- ").append(zipcode)
            return sb.toString()
        }

    // Builds the same text as oneLineAddress, except that a newline instead of a comma follows the
    // street.
    val multiLineLineAddress: String
        get() {
            val sb = StringBuilder()
            if ((address ?: "").isNotEmpty()) {
                sb.append(address).append("\n")
            }
            sb.append(city).append(", ").append(state).append("- ").append(zipcode)
            return sb.toString()
        }

    // Takes the first non-null of locationId, LocationEntityId and practicelocationUid, or an
    // empty string when all three are null; a locationId that is empty but not null still wins.
    val practiceLocationId: String
        get() = locationId ?: LocationEntityId ?: practicelocationUid ?: ""
}

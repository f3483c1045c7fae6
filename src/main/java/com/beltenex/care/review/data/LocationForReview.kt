/*
 * Holds a practice's name, id and address, passes them between Android components as a Parcelable,
 * and formats them for display. The parcel constructor must read the fields in the order
 * writeToParcel writes them.
 */
package com.beltenex.care.review.data

import android.os.Parcel
import android.os.Parcelable

data class LocationForReview(
    var practiceName: String? = null,
    var practiceId: String? = null,
    var address: String = ""
) : Parcelable {

    /**
     * The address is always written as a non-null string, so the forced read holds for parcels
     * built by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    fun getAddressWithName() = practiceName.orEmpty().let { name ->
        when (name.isNotEmpty()) {
            true -> "$name\n$address"
            else -> address
        }
    }

    /**
     * Each newline becomes a comma: name "Clinic" with address "1 Main St\nCity" yields "Clinic, 1
     * Main St, City".
     */
    fun getAddressInOneLine() = "${practiceName.orEmpty()}, $address"
        .split(INPUT_DELIMITER).joinToString(SEPARATOR)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(practiceName)
        parcel.writeString(practiceId)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationForReview> {
        override fun createFromParcel(parcel: Parcel): LocationForReview {
            return LocationForReview(parcel)
        }

        override fun newArray(size: Int): Array<LocationForReview?> {
            return arrayOfNulls(size)
        }

        const val INPUT_DELIMITER = "\n"
        const val SEPARATOR = ", "
    }
}

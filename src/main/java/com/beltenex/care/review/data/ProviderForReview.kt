/*
 * Carries a provider's name, specialty, id and practice locations between Android components as a
 * Parcelable. writeToParcel emits the three strings, then the location count, then each location
 * through its own writeToParcel. The parcel constructor reads them back in exactly that order, so
 * the two sequences must stay in step.
 */
package com.beltenex.care.review.data

import android.os.Parcel
import android.os.Parcelable

data class ProviderForReview(
    var name: String = "",
    var specialty: String = "",
    var providerId: String? = null,
    var locations: ArrayList<LocationForReview> = ArrayList()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { count ->
            ArrayList<LocationForReview>(count).apply {
                repeat(count) {
                    add(LocationForReview.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(specialty)
        parcel.writeString(providerId)
        parcel.writeInt(locations.size)
        for (location in locations) {
            location.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderForReview> {
        override fun createFromParcel(parcel: Parcel): ProviderForReview {
            return ProviderForReview(parcel)
        }

        override fun newArray(size: Int): Array<ProviderForReview?> {
            return arrayOfNulls(size)
        }
    }
}

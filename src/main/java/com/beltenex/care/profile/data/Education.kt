/*
 * Holds one education entry, made of nullable type, institute and graduation-year strings mapped
 * from JSON, and moves it through a Parcel. The three strings are written and read back in one
 * fixed order, so adding or reordering a field means changing writeToParcel and the parcel
 * constructor together.
 */
package com.beltenex.care.profile.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Education(
    @SerializedName("EducationType")
    var EducationType: String? = null,

    @SerializedName("InstituteName")
    var InstituteName: String? = null,

    @SerializedName("GraduationYear")
    var GraduationYear: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(EducationType)
        parcel.writeString(InstituteName)
        parcel.writeString(GraduationYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Education> {
        override fun createFromParcel(parcel: Parcel): Education {
            return Education(parcel)
        }

        override fun newArray(size: Int): Array<Education?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one hospital affiliation record mapped from JSON and moves it through a Parcel. The five
 * nullable strings go first, in declaration order. Then comes awardcount, written as a presence
 * flag followed by the value only when present, and the parcel constructor reads exactly that
 * sequence.
 */
package com.beltenex.care.profile.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HospitalAffiliation (
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("linkurl")
    var linkurl: String? = null,

    @SerializedName("uid")
    var uid: String? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("awardcount")
    var awardcount: Int? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(linkurl)
        parcel.writeString(uid)
        parcel.writeString(slug)
        // A null count writes only the 0 flag, while a count of 5 writes 1 and then 5. The
        // constructor evaluates its arguments left to right, so it reads the flag before deciding
        // whether a second int follows.
        val count = awardcount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HospitalAffiliation> {
        override fun createFromParcel(parcel: Parcel): HospitalAffiliation {
            return HospitalAffiliation(parcel)
        }

        override fun newArray(size: Int): Array<HospitalAffiliation?> {
            return arrayOfNulls(size)
        }
    }
}

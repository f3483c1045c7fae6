/*
 * Holds one award entry whose fields map to JSON keys through Gson, and carries it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle fields in the
 * same order: two strings, a presence flag and int for years, then a presence flag and the nested
 * award data. CREATOR rebuilds instances through that constructor.
 */
package com.beltenex.care.profile.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BeltenexAward(
    @SerializedName("description")
    var description: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("years")
    var years: Int? = null,

    @SerializedName("awards_data")
    var awardsData: AwardsData? = AwardsData()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) {
            AwardsData.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(description)
        parcel.writeString(title)
        val years = this.years
        // A leading 0 marks null. For example, years = 5 is written as 1 then 5, and the
        // constructor reads the flag before the value, so dropping the flag would shift every
        // later read.
        if (years == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(years)
        }
        val awardsData = this.awardsData
        // A null awardsData writes 0 and reads back as null, not as the default empty AwardsData
        // that the primary constructor would supply.
        if (awardsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            awardsData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeltenexAward> {
        override fun createFromParcel(parcel: Parcel): BeltenexAward {
            return BeltenexAward(parcel)
        }

        override fun newArray(size: Int): Array<BeltenexAward?> {
            return arrayOfNulls(size)
        }
    }
}

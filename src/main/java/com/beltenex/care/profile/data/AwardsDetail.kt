/*
 * Holds one optional BeltenexAward, read from the JSON key webmdaward, and moves it through a
 * Parcel as a presence flag followed by the award's own fields.
 */
package com.beltenex.care.profile.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AwardsDetail(
    @SerializedName("webmdaward")
    var webmdaward: BeltenexAward? = BeltenexAward()
) : Parcelable {
    /**
     * A leading 0 restores a null award. Any other value means the award's own fields follow, read
     * by BeltenexAward's creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BeltenexAward.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes 0 for a null award and stops there; otherwise writes 1 and then lets the award append
     * its own fields. The 1 must come first so the constructor's readInt lines up with it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val award = webmdaward
        if (award == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            award.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AwardsDetail> {
        override fun createFromParcel(parcel: Parcel): AwardsDetail {
            return AwardsDetail(parcel)
        }

        override fun newArray(size: Int): Array<AwardsDetail?> {
            return arrayOfNulls(size)
        }
    }
}

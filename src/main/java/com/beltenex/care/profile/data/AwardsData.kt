/*
 * Holds one optional PreferredProvider, read from the JSON key preferredprovider, and moves it
 * through a Parcel. A 0 or 1 presence flag precedes the provider's own fields, and the writer and
 * the parcel constructor must keep that order.
 */
package com.beltenex.care.profile.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AwardsData(
    @SerializedName("preferredprovider")
    var preferredprovider: PreferredProvider? = PreferredProvider()
) : Parcelable {
    /**
     * A 0 flag restores null; anything else hands the following fields to PreferredProvider's
     * creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PreferredProvider.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val provider = preferredprovider
        if (provider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            provider.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AwardsData> {
        override fun createFromParcel(parcel: Parcel): AwardsData {
            return AwardsData(parcel)
        }

        override fun newArray(size: Int): Array<AwardsData?> {
            return arrayOfNulls(size)
        }
    }
}

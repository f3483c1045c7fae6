/*
 * Holds a preferred provider's badge icon, tier and locations as strings, filled from JSON by Gson
 * and passed between Android components as a Parcelable.
 */
package com.beltenex.care.profile.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreferredProvider(
        @SerializedName("badge_icon")
        var badgeIcon: String? = null,
        @SerializedName("tier")
        var tier: String? = null,
        @SerializedName("locations")
        var locations: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeIcon)
        parcel.writeString(tier)
        parcel.writeString(locations)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreferredProvider> {
        override fun createFromParcel(parcel: Parcel): PreferredProvider {
            // Reads the three strings positionally in the order writeToParcel wrote them, so
            // reordering either side silently swaps fields.
            return PreferredProvider(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PreferredProvider?> {
            return arrayOfNulls(size)
        }
    }
}

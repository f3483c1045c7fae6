/*
 * Parcels a day's opening and closing strings as they came from the server. writeToParcel writes
 * open, then close. createFromParcel reads them back as the constructor's first and second
 * arguments, so the two calls must keep this order. Null times survive both ways.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A pharmacy's opening and closing time on one day of the week, as the server writes them.
 */
data class Day(
    @SerializedName("Open") val open: String? = null,
    @SerializedName("Close") val close: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(open)
        parcel.writeString(close)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Day> {
            override fun createFromParcel(parcel: Parcel): Day {
                return Day(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Day?> {
                return arrayOfNulls(size)
            }
        }
    }
}

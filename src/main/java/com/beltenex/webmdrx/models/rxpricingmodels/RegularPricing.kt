/*
 * Holds price statistics read from JSON under capitalized keys and passes them between Android
 * components as a Parcelable, so writeToParcel and CREATOR must agree on field order and types.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegularPricing(
    @SerializedName("Avg") val avg: Double = 0.0,
    @SerializedName("Min") val min: Double = 0.0,
    @SerializedName("WAvg") val wAvg: Int = 0,
    @SerializedName("Max") val max: Double = 0.0,
    @SerializedName("Mode") val mode: Int = 0,
    @SerializedName("Median") val median: Int = 0,
    @SerializedName("EstPrice") val estPrice: Double = 0.0,
    ) : Parcelable {

    /**
     * Writes the fields in declaration order, mixing doubles and ints, and createFromParcel reads
     * them back by position, so any reorder or type change here must be made there too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(avg)
        parcel.writeDouble(min)
        parcel.writeInt(wAvg)
        parcel.writeDouble(max)
        parcel.writeInt(mode)
        parcel.writeInt(median)
        parcel.writeDouble(estPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegularPricing> {
        /**
         * The arguments are read by position in the write order: avg, min, wAvg, max, mode,
         * median, estPrice.
         */
        override fun createFromParcel(parcel: Parcel): RegularPricing {
            return RegularPricing(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RegularPricing?> {
            return arrayOfNulls(size)
        }
    }
}

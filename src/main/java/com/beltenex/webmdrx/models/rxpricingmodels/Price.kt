/*
 * Pairs a DrugPriceInfo with its Pharmacy. Gson fills it from the "DrugPriceInfo" and "Pharmacy"
 * keys, and it can also travel as a Parcelable by delegating to both parts.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("DrugPriceInfo")
    val drugPriceInfo: DrugPriceInfo,
    @SerializedName("Pharmacy")
    val pharmacy: Pharmacy
) : Parcelable {
    /**
     * Writes the price info first and then the pharmacy. createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        drugPriceInfo.writeToParcel(parcel, flags)
        pharmacy.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Price> {
            // The constructor arguments are evaluated in order, so DrugPriceInfo is read first and
            // Pharmacy second, matching the write order.
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(
                    DrugPriceInfo.CREATOR.createFromParcel(parcel),
                    Pharmacy.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}

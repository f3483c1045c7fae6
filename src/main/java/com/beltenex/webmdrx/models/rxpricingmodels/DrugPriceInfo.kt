/*
 * Parcels one pharmacy's price pair. writeToParcel writes discountPricing with writeValue, so a
 * null price comes back null, and then writes regularPricing as a nested Parcelable.
 * createFromParcel reads that back with RegularPricing's class loader, and a null regularPricing
 * is written as null and read back as null. The read order must match the order of the
 * constructor's arguments.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A pharmacy's price for the drug: the price with the coupon and the regular (cash) pricing.
 */
data class DrugPriceInfo(
    @SerializedName("DiscountPricing") val discountPricing: Double? = null,
    @SerializedName("RegularPricing") val regularPricing: RegularPricing? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(discountPricing)
        parcel.writeParcelable(regularPricing, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrugPriceInfo> {
            override fun createFromParcel(parcel: Parcel): DrugPriceInfo {
                return DrugPriceInfo(
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readParcelable(RegularPricing::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DrugPriceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Wraps the list that Gson decodes from "insurance_facet" and parcels it as a count followed by
 * each entry written inline. Entries carry no class header, so createFromParcel calls
 * InsuranceData.CREATOR directly, once per counted entry.
 */
package com.welrafen.care.providers.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Insurances(
    @SerializedName("insurance_facet")
    var insuranceList:ArrayList<InsuranceData> = ArrayList()
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Insurances> = object : Parcelable.Creator<Insurances> {

            override fun createFromParcel(source: Parcel): Insurances {
                val size = source.readInt()
                // Presizes the list to the written count; an empty list writes 0 and reads back as
                // empty.
                val list = ArrayList<InsuranceData>(size)
                for (i in 0 until size) {
                    list.add(InsuranceData.CREATOR.createFromParcel(source))
                }
                return Insurances( list)
            }

            override fun newArray(size: Int): Array<Insurances?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(insuranceList.size)
        for (insurance in insuranceList) {
            insurance.writeToParcel(dest, flags)
        }
    }
}

/*
 * Wraps the insurance_facet list and writes it to a Parcel as a size prefix followed by each
 * entry's own InsuranceData encoding, which createFromParcel reads back in the same order.
 */
package com.beltenex.care.providers.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Insurances(@SerializedName("insurance_facet")
                      var insuranceList: ArrayList<InsuranceData> = arrayListOf()) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(insuranceList.size)
    insuranceList.forEach { it.writeToParcel(parcel, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Insurances> {
    override fun createFromParcel(parcel: Parcel): Insurances {
      val listSize: Int = parcel.readInt()
      val list = ArrayList<InsuranceData>(listSize)
      // Reads exactly listSize entries; a size of 0 makes the range 0..-1 empty, so no entry is
      // read.
      for (i in 0..listSize - 1) {
        list.add(InsuranceData.CREATOR.createFromParcel(parcel))
      }
      return Insurances(list)
    }

    override fun newArray(size: Int): Array<Insurances?> {
      return arrayOfNulls(size)
    }
  }
}

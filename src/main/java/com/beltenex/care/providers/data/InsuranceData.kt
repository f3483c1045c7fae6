/*
 * Holds one insurance entry that Gson maps from JSON and writes it to an Android Parcel.
 * createFromParcel must read the fields in the same order that writeToParcel writes them.
 */
package com.beltenex.care.providers.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsuranceData(
  @SerializedName("name")
  var name: String? = null,
  @SerializedName("id")
  var id: String = "",
  @SerializedName("count")
  var count: Int? = null,
  var selected: Boolean = false
) : Parcelable {
  /**
   * Gives an empty string when name is null.
   */
  val title: String
    get() = name ?: ""

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(id)
    // A presence flag precedes the count; a null count is written as a single 0
    val count = this.count
    if (count == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(count)
    }
    // selected is written as 1 or 0, and any nonzero value reads back as true.
    parcel.writeInt(if (selected) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<InsuranceData> {
    override fun createFromParcel(parcel: Parcel): InsuranceData {
      // Kotlin evaluates the arguments left to right, so the presence flag is read before the
      // count, and a flag of 0 gives null without reading a count.
      return InsuranceData(
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<InsuranceData?> {
      return arrayOfNulls(size)
    }
  }
}

/*
 * Holds one insurance entry that Gson fills from the "name", "id" and "count" keys, plus a local
 * selected flag, and flattens it to an Android Parcel. writeToParcel writes name, id, a count
 * presence flag with an optional value, and selected as an int. CREATOR reads them back in exactly
 * that order, so both sides must change together.
 */
package com.welrafen.care.providers.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceData(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("count")
    var count:Int? = null,
    var selected:Boolean = false
): Parcelable {

    /**
     * Display text that falls back to an empty string when name is null.
     */
    val title : String
        get() = name ?: ""

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InsuranceData> = object : Parcelable.Creator<InsuranceData> {

            override fun createFromParcel(source: Parcel): InsuranceData {
                return InsuranceData(
                    source.readString(),
                    source.readString()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<InsuranceData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        // Presence flag, followed by the value when count is set
        val count = this.count
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        dest.writeInt(if (selected) 1 else 0)
    }
}

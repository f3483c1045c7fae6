/*
 * Holds a start and end string pair, mapped from the JSON keys of the same names by Gson. It is
 * Parcelable, so it can be passed in an Android Parcel, and either field may be null.
 */
package com.beltenex.care.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Day(
        @SerializedName("start")
        var start: String? = null,

        @SerializedName("end")
        var end: String? = null):Parcelable
{

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(start)
                dest.writeString(end)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Day> = object : Parcelable.Creator<Day> {
                        override fun createFromParcel(parcel: Parcel): Day {
                                // Reads the two strings in the order writeToParcel writes them;
                                // swapping the reads would swap start and end.
                                return Day(parcel.readString(), parcel.readString())
                        }

                        override fun newArray(size: Int): Array<Day?> {
                                return arrayOfNulls(size)
                        }
                }
        }

}

/*
 * Holds one nullable Day per weekday, mapped by Gson from the keys "Mon" to "Sun", and makes the
 * set Parcelable. writeToParcel walks the days in Mon-to-Sun order and, for each one, writes an
 * int flag (0 for null, 1 for present), followed by the Day's own parcel data when present. The
 * parcel constructor reads the same flag-then-Day sequence in the same order, so both sides must
 * change together. By default every day is an empty Day() rather than null.
 */
package com.beltenex.care.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Formattedhours (
    @SerializedName("Mon") var Mon : Day? = Day(),
    @SerializedName("Tue") var Tue : Day? = Day(),
    @SerializedName("Wed") var Wed : Day? = Day(),
    @SerializedName("Thu") var Thu : Day? = Day(),
    @SerializedName("Fri") var Fri : Day? = Day(),
    @SerializedName("Sat") var Sat : Day? = Day(),
    @SerializedName("Sun") var Sun : Day? = Day()
) : Parcelable {
    // Each day is preceded by a 0/1 flag telling whether it is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Day.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Day.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Day.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Day.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Day.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Day.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Day.CREATOR.createFromParcel(parcel)
    ) {}
    /**
     * Android uses this creator to rebuild instances from a parcel; newArray returns an array of
     * nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<Formattedhours> {
        override fun createFromParcel(parcel: Parcel): Formattedhours {
            return Formattedhours(parcel)
        }
        override fun newArray(size: Int): Array<Formattedhours?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * The day order here must match the constructor's read order; swapping two days would make
     * each read land in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets the null check smart-cast it.
        val mon = Mon
        if (mon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mon.writeToParcel(parcel, flags)
        }
        val tue = Tue
        if (tue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tue.writeToParcel(parcel, flags)
        }
        val wed = Wed
        if (wed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wed.writeToParcel(parcel, flags)
        }
        val thu = Thu
        if (thu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thu.writeToParcel(parcel, flags)
        }
        val fri = Fri
        if (fri == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fri.writeToParcel(parcel, flags)
        }
        val sat = Sat
        if (sat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sat.writeToParcel(parcel, flags)
        }
        val sun = Sun
        if (sun == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sun.writeToParcel(parcel, flags)
        }
    }
    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}

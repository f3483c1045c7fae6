/*
 * Holds an ad unit id and a string map of ad parameters and carries them through a Parcel.
 * writeToParcel writes the id and then the map, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.welrafen.ads

import android.os.Parcel
import android.os.Parcelable

class DefaultAdParams(private val adUnitId: String?,
                       private val adData : HashMap<String,String>?) : IDefaultAdParams, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultAdParams> {
            override fun createFromParcel(source: Parcel): DefaultAdParams =
                DefaultAdParams(source)

            override fun newArray(size: Int): Array<DefaultAdParams?> = arrayOfNulls(size)
        }
    }

    override fun getAdUnitID(): String? {
        return adUnitId
    }

    /**
     * Builds a new map on each call, which is empty when adData is null or empty, so callers can
     * change it without touching adData.
     */
    override fun getADParams(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        if(adData?.isNotEmpty() == true) {
            hashMap.putAll(adData)
        }
        return hashMap
    }

    constructor(source: Parcel) : this(
        source.readString(),
        source.readSerializable() as HashMap<String, String>?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnitId)
        dest.writeSerializable(adData)
    }

    override fun describeContents(): Int {
        return 0
    }
}

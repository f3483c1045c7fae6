/*
 * Holds one SVG layer's scale, translate, path, opacity and link strings, filled by Gson through
 * the serialized key names and passed between Android components as a Parcelable. writeToParcel
 * writes the nine strings in constructor order, and the private Parcel constructor reads them back
 * in that same order. Any field that is added or reordered must change in both places together.
 * bodyAreaId carries no Gson annotations, unlike the other fields.
 */
package com.welrafen.wbmdsymptomchecker.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LayerSvgData(
        @Expose
        @SerializedName("scale-x")
        var scaleX: String? = null,
        @Expose
        @SerializedName("scale-y")
        var scaleY: String? = null,
        @Expose
        @SerializedName("translate-x")
        var translateX: String? = null,
        @Expose
        @SerializedName("translate-Y")
        var translateY: String? = null,
        @Expose
        @SerializedName("path")
        var path: String? = null,
        @Expose
        @SerializedName("opacity")
        var opacity: String? = null,

        var bodyAreaId: String?,

        @Expose
        @SerializedName("mmodule")
        var mmodule:String?,

        @Expose
        @SerializedName("mlink")
        var mlink:String?
): Parcelable{
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each writeString here must match the readString in the same position of the private
     * constructor, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scaleX)
        parcel.writeString(scaleY)
        parcel.writeString(translateX)
        parcel.writeString(translateY)
        parcel.writeString(path)
        parcel.writeString(opacity)
        parcel.writeString(bodyAreaId)

        parcel.writeString(mmodule)
        parcel.writeString(mlink)
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel. newArray returns an array
     * of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<LayerSvgData> {
        override fun createFromParcel(parcel: Parcel): LayerSvgData {
            return LayerSvgData(parcel)
        }

        override fun newArray(size: Int): Array<LayerSvgData?> {
            return arrayOfNulls(size)
        }
    }

    //  Parcelable constructor
    private constructor(parcel:Parcel) : this(parcel.readString(),parcel.readString(),parcel.readString(),
        parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())


}

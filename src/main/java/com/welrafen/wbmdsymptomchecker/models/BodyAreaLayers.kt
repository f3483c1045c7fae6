/*
 * Holds one named layer of body-area drawing data with four optional views: female front, female
 * back, male front and male back. Gson fills it from JSON using the serialized names, and Android
 * passes it between components as a Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order: name first, then the four views in constructor order. LayerSvgData
 * writes and reads its own contents inside each view slot.
 */
package com.welrafen.wbmdsymptomchecker.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BodyAreaLayers(
    @Expose
    @SerializedName("layer_name")
    var name: String?,
    @Expose
    @SerializedName("female-front_s")
    var femaleFrontSVGData: LayerSvgData?,
    @Expose
    @SerializedName("female-back_s")
    var femaleBackSVGData: LayerSvgData?,
    @Expose
    @SerializedName("male-front_s")
    var maleFrontSVGData: LayerSvgData?,
    @Expose
    @SerializedName("male-back_s")
    var maleBackSVGData: LayerSvgData?
) : Parcelable {

    // Each layer is preceded by a presence flag: 0 for null, 1 followed by its data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name needs no presence flag, because writeString also records null.
        parcel.writeString(name)
        if (femaleFrontSVGData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            femaleFrontSVGData!!.writeToParcel(parcel, flags)
        }
        if (femaleBackSVGData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            femaleBackSVGData!!.writeToParcel(parcel, flags)
        }
        if (maleFrontSVGData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maleFrontSVGData!!.writeToParcel(parcel, flags)
        }
        if (maleBackSVGData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maleBackSVGData!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BodyAreaLayers> {
        /**
         * Reads back in exactly the order writeToParcel wrote. Kotlin evaluates the arguments left
         * to right, so each flag is read just before the layer it guards. A flag of 0 gives null
         * and reads no layer data, while any other value reads a LayerSvgData.
         */
        override fun createFromParcel(parcel: Parcel): BodyAreaLayers {
            return BodyAreaLayers(
                parcel.readString(),
                if (parcel.readInt() == 0) null else LayerSvgData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LayerSvgData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LayerSvgData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LayerSvgData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Only allocates an empty array of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<BodyAreaLayers?> {
            return arrayOfNulls(size)
        }
    }

}

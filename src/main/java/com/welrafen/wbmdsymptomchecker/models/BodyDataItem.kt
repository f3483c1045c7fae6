/*
 * Represents one node in a tree of body areas. Gson reads it from JSON, Room stores it as a row of
 * table scbodydata, and Android passes it as a Parcelable. Each node can hold nested child nodes
 * and a list of BodyAreaLayers. Parceling writes the nine constructor fields in order, and
 * createFromParcel must read them back in exactly that order. Nullable Int and list fields get 0/1
 * presence flags, and each list element gets its own flag.
 */
package com.welrafen.wbmdsymptomchecker.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "scbodydata")
data class BodyDataItem(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("desc_name")
    var descName: String? = null,
    @Expose
    @SerializedName("level")
    var level: Int? = null,
    @Expose
    @SerializedName("parent_id")
    var parentId: String? = null,
    @Expose
    @SerializedName("svg_data")
    var svgData: MutableList<BodyAreaLayers?>? = null,
    @Expose
    @SerializedName("children")
    var children: MutableList<BodyDataItem?>? = null,
    @Expose
    @SerializedName("display_name")
    var displayName: String? = null,
    @Expose
    @SerializedName("display_order")
    var displayOrder: Int? = null

) : Parcelable {

    /**
     * Declared in the class body rather than the constructor. As a result, data-class equals,
     * hashCode and copy ignore this field, and parceling does not carry it. Room generates the key
     * on insert when the value is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Int = 0

    // The no-argument form starts with an id of "0"
    constructor() : this("0", null, null, null, null, null, null, null, null)

    /**
     * Also outside the constructor and not parceled, so after a parcel round trip it is back to 0.
     */
    var viewType: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(descName)
        // A nullable Int is written as a flag followed by its value. For example, level 3 writes 1
        // then 3, while a null level writes only 0.
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level!!)
        }
        parcel.writeString(parentId)
        // A list is written as a flag, then its size, then a flag and data for each element. For
        // example, [layerA, null] writes 1, 2, 1, the data of layerA, then 0.
        if (svgData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(svgData!!.size)
            for (i in svgData!!.indices) {
                if (svgData!![i] == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    svgData!![i]!!.writeToParcel(parcel, flags)
                }
            }
        }
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children!!.size)
            // Each child calls writeToParcel in turn, so the whole subtree goes into one parcel
            // and the recursion goes as deep as the tree.
            for (i in children!!.indices) {
                if (children!![i] == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    children!![i]!!.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(displayName)
        if (displayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayOrder!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BodyDataItem> {
        /**
         * Must mirror writeToParcel field for field. A single missed or extra read shifts every
         * later value and corrupts the result.
         */
        override fun createFromParcel(parcel: Parcel): BodyDataItem {
            val id = parcel.readString()
            val name = parcel.readString()
            val descName = parcel.readString()
            val level: Int?
            if (parcel.readInt() == 0) level = null else level = parcel.readInt()
            val parentId = parcel.readString()
            val svgData: MutableList<BodyAreaLayers?>?
            if (parcel.readInt() == 0) svgData = null else {
                val svgData_Size = parcel.readInt()
                svgData = ArrayList(svgData_Size)
                for (i in 0 until svgData_Size) {
                    val temp: BodyAreaLayers?
                    if (parcel.readInt() == 0) temp = null else temp =
                        BodyAreaLayers.CREATOR.createFromParcel(parcel)
                    svgData.add(temp)
                }
            }
            val children: MutableList<BodyDataItem?>?
            if (parcel.readInt() == 0) children = null else {
                val children_Size = parcel.readInt()
                children = ArrayList(children_Size)
                for (i in 0 until children_Size) {
                    val temp: BodyDataItem?
                    if (parcel.readInt() == 0) temp = null else temp =
                        CREATOR.createFromParcel(parcel)
                    children.add(temp)
                }
            }
            val displayName = parcel.readString()
            val displayOrder: Int?
            if (parcel.readInt() == 0) displayOrder = null else displayOrder = parcel.readInt()
            // The rebuilt item keeps the default primaryKey of 0 and viewType of 0, because
            // neither one was parceled.
            return BodyDataItem(
                id,
                name,
                descName,
                level,
                parentId,
                svgData,
                children,
                displayName,
                displayOrder
            )
        }

        override fun newArray(size: Int): Array<BodyDataItem?> {
            return arrayOfNulls(size)
        }
    }


}

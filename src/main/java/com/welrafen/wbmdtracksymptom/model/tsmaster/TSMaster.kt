/*
 * Maps one tracked symptom to a Room row in tblTrackSymptomMaster, the parent that detail rows
 * point to by GUID. getMasterObject builds it from a Gson-parsed map, and compareTo orders rows by
 * parsed UpdateDate with unparseable dates first. equals with hashCode treat rows as the same when
 * their GUIDs match ignoring case.
 */
package com.welrafen.wbmdtracksymptom.model.tsmaster

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.internal.LinkedTreeMap
import com.welrafen.wbmdtracksymptom.util.Util

@Entity(tableName = "tblTrackSymptomMaster")
data class TSMaster (
    @ColumnInfo(name = "_id") var _id: String,
    @ColumnInfo(name = "GUID") @PrimaryKey var GUID: String,
    var symptomId: String,
    var symptomName: String,
    var statusFlag: String,
    var version: Int = 1,
    var isDeleted: Int = 0,
    var CreatedDate: String,
    var UpdateDate: String,
    var CreateDate: String,
    var UserId: String
): Comparable<TSMaster>{
    /**
     * Kept out of the data-class constructor, so copy() resets it to 0 while Room still fills
     * column id.
     */
    @ColumnInfo(name = "id") var masterId: Int = 0


    companion object {
        /**
         * statusFlag prefers a symptomFlag key over statusFlag, and GUID prefers guid over GUID.
         * Any other missing key becomes the text "null", while a missing isDeleted fails the
         * Double cast.
         */
        fun getMasterObject(linkedTreeMap: LinkedTreeMap<*,*>): TSMaster {
            return TSMaster(
                _id = linkedTreeMap.get("_id").toString(),
                GUID = if (linkedTreeMap.containsKey("guid")) linkedTreeMap.get("guid").toString() else linkedTreeMap.get("GUID").toString(),
                statusFlag = if (linkedTreeMap.containsKey("symptomFlag")) linkedTreeMap.get("symptomFlag").toString() else linkedTreeMap.get("statusFlag").toString(),
                symptomId = linkedTreeMap.get("symptomId").toString(),
                symptomName = linkedTreeMap.get("symptomName").toString(),
                isDeleted = ((linkedTreeMap.get("isDeleted")) as Double).toInt(),
                CreatedDate = linkedTreeMap.get("CreatedDate").toString(),
                UpdateDate = linkedTreeMap.get("UpdateDate").toString(),
                CreateDate = linkedTreeMap.get("CreateDate").toString(),
                UserId = linkedTreeMap.get("UserId").toString()
            )
        }
    }

    override fun compareTo(other: TSMaster): Int{
        val dateOther = Util.getDateFromISO8601(other.UpdateDate)
        val dateThis = Util.getDateFromISO8601(UpdateDate)
        when {
            dateThis == null && dateOther == null -> return 0
            dateThis == null -> return -1
            dateOther == null -> return 1
            else -> {
                return dateThis.compareTo(dateOther)
            }
        }
    }

    // In the Equals check, just validate that the GUID are equal
    override fun equals(other: Any?): Boolean {
        return other?.let { that -> if (that is TSMaster && this._id != null) this.GUID.equals(that.GUID, true) else false } ?: false
    }

    override fun hashCode(): Int {
        // Lowercasing each char of the uppercased form gives the same list for "Ab" and "aB", so
        // equal GUIDs hash alike.
        return GUID.map { Character.toLowerCase(Character.toUpperCase(it)) }.hashCode()
    }

}

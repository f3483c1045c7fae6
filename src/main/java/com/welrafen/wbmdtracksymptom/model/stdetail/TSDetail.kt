/*
 * Maps one tracked-symptom entry to a Room row in tblTrackSymptomDetail, linked to its parent
 * symptom by symptomGUID. getDetailObject builds it from a Gson-parsed map, compareTo orders rows
 * by parsed UpdateDate, and equals with hashCode treat rows as the same when their GUIDs match
 * ignoring case.
 */
package com.welrafen.wbmdtracksymptom.model.stdetail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.internal.LinkedTreeMap
import com.welrafen.wbmdtracksymptom.util.Util

@Entity(tableName = "tblTrackSymptomDetail")
data class TSDetail(
    @ColumnInfo(name = "_id") var _id: String,
    @ColumnInfo(name = "GUID") @PrimaryKey var GUID: String,
    var symptomGUID: String,
    var date: String,
    var severity: String,
    var values: String,
    var factors: String,
    var version: Int = 1,
    var isDeleted: Int = 0,
    var CreatedDate: String,
    var UpdateDate: String,
    var CreateDate: String,
    var UserId: String
) : Comparable<TSDetail> {
    /**
     * Declared in the body, so Room still maps it to column id, but copy() leaves it out and the
     * copy starts at 0.
     */
    @ColumnInfo(name = "id") var detailId: Int = 0

    /**
     * A side whose UpdateDate parses to null sorts before any parsed date, and two nulls tie, so
     * sorted lists put unparseable rows first.
     */
    override fun compareTo(other: TSDetail): Int {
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

    companion object {
        /**
         * Fields come from toString on each value, so a missing key becomes the text "null". GUID
         * prefers guid over GUID, version stays 1, and isDeleted must be a number, which Gson
         * holds as Double (1.0 becomes 1).
         */
        fun getDetailObject(linkedTreeMap: LinkedTreeMap<*,*>): TSDetail {
            return TSDetail(
                _id = linkedTreeMap.get("_id").toString(),
                GUID = if (linkedTreeMap.containsKey("guid")) linkedTreeMap.get("guid").toString() else linkedTreeMap.get("GUID").toString(),
                symptomGUID = linkedTreeMap.get("symptomGUID").toString(),
                date = linkedTreeMap.get("date").toString(),
                severity = linkedTreeMap.get("severity").toString(),
                values = linkedTreeMap.get("values").toString(),
                factors = linkedTreeMap.get("factors").toString(),
                isDeleted = ((linkedTreeMap.get("isDeleted")) as Double).toInt(),
                CreatedDate = linkedTreeMap.get("CreatedDate").toString(),
                UpdateDate = linkedTreeMap.get("UpdateDate").toString(),
                CreateDate = linkedTreeMap.get("CreateDate").toString(),
                UserId = linkedTreeMap.get("UserId").toString()
            )
        }
    }

    // In the Equals check, just validate that the GUID are equal
    override fun equals(other: Any?): Boolean {
        return other?.let { that -> if (that is TSDetail && this._id != null) this.GUID.equals(that.GUID, true) else false } ?: false
    }

    /**
     * Only GUID feeds the hash, ignoring case as equals does, so sets and maps key rows by GUID alone.
     */
    override fun hashCode(): Int {
        return GUID.map { Character.toLowerCase(Character.toUpperCase(it)) }.hashCode()
    }


}

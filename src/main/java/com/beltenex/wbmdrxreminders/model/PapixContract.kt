package com.beltenex.wbmdrxreminders.model

import android.os.Parcel
import android.os.Parcelable

import com.beltenex.wbmdrxreminders.util.CalendarUtil

import java.util.Date

/**
 * This class contains fields specific to communication with Papix
 */
open class PapixContract() : Parcelable, Comparable<PapixContract> {
    var papixId: String = ""
    var isDeleted: Int = 0
    var version: Int = 0
    var updateDate: String = ""
    var createdDate: String = ""
    var userId: String? = null
    var GUID: String = ""

    // CONSTRUCTOR FOR PARCELABLE
    constructor(parcel: Parcel) : this() {
        // Must read in the same order writeToParcel writes: papixId, isDeleted, version,
        // updateDate, createdDate, userId, GUID. Null strings become "", except userId, which may stay
        // null.
        papixId = parcel.readString() ?: ""
        isDeleted = parcel.readInt()
        version = parcel.readInt()
        updateDate = parcel.readString() ?: ""
        createdDate = parcel.readString() ?: ""
        userId = parcel.readString()
        GUID = parcel.readString() ?: ""
    }

    /**
     * PAPIX
     * Used to initialize fields that are not yet set: version, deleted flag,
     * CreateDate and UpdateDate (set to the current date).
     */
    fun initalizePapiFields() {
        // Both dates come from separate calls to the current date, and version restarts at 1.
        this.version = 1
        this.isDeleted = 0
        this.createdDate = CalendarUtil.currentDateToString()
        this.updateDate = CalendarUtil.currentDateToString()
    }

    /**
     * PAPIX
     * Copies high level Papi fields to the object that is calling the method from the object passed in
     * @param papixContract
     */
    fun copyPapiFields(papixContract: PapixContract) {

        // GUID is not copied, so this object keeps its own identity and equality.
        papixId = papixContract.papixId
        version = papixContract.version
        createdDate = papixContract.createdDate
        updateDate = papixContract.updateDate
        isDeleted = papixContract.isDeleted
        userId = papixContract.userId
    }

    /**
     * PARCELABLE METHOD
     * Obligatory
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * PARCELABLE METHOD
     * Obligatory
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(papixId)
        dest.writeInt(isDeleted)
        dest.writeInt(version)
        dest.writeString(updateDate)
        dest.writeString(createdDate)
        dest.writeString(userId)
        dest.writeString(GUID)
    }

    /**
     * COMPARE TO
     * Required to compare a model with another model
     * All Models have an update date time that can be compared
     */
    override fun compareTo(other: PapixContract): Int {
        // Orders by updateDate. A date that cannot be parsed sorts before any parsed one, and two
        // unparsed dates compare as equal.
        val otherUpdate = CalendarUtil.getDateFromISO8601(other.updateDate)
        val thisUpdate = CalendarUtil.getDateFromISO8601(this.updateDate)

        if (thisUpdate == null && otherUpdate == null) {
            return 0
        } else if (thisUpdate == null) {
            return -1
        } else if (otherUpdate == null) {
            return 1
        }

        return thisUpdate.compareTo(otherUpdate)

    }

    /**
     * EQUALS METHOD
     * Compares by GUID, ignoring case
     */
    override fun equals(other: Any?): Boolean {
        // Equality depends only on GUID, compared without regard to case.
        if (other == null || other !is PapixContract) {
            return false
        }
        return if (papixId != null) {
            GUID.equals(other.GUID, ignoreCase = true)
        } else {
            false
        }
    }

    /**
     * HASH CODE METHOD
     * As always, anytime you override equals, you must override hashcode as well
     */
    override fun hashCode(): Int {
        // Lowercasing keeps this consistent with the case-insensitive equals, so "ABC" and "abc"
        // land in the same bucket.
        return GUID.lowercase().hashCode()
    }

    companion object CREATOR : Parcelable.Creator<PapixContract> {
        override fun createFromParcel(parcel: Parcel): PapixContract {
            return PapixContract(parcel)
        }

        override fun newArray(size: Int): Array<PapixContract?> {
            return arrayOfNulls(size)
        }
    }

}

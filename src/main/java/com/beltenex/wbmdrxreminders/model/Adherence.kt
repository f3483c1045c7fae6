/*
 * Models one adherence record: a status and an action date for a scheduled dose, tied to time,
 * days and reminder ids and a schedule GUID, on top of the inherited PapixContract sync fields. It
 * travels as a Parcelable. writeToParcel writes the base fields first and then its own, and the
 * parcel constructor reads them back in that order. toJsonObject flattens both sets of fields into
 * a JSONObject, and setExpectedDateTimeTaken replaces actionDate from an ISO string. Dates are
 * held as UTC MutableDateTime.
 */
package com.beltenex.wbmdrxreminders.model

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat
import org.json.JSONObject

class Adherence(
        var adherenceId: Long = 0,
        var status: Int = 0,
        var actionDate: MutableDateTime = MutableDateTime(DateTimeZone.UTC),
        var timeId: Long? = null,
        var daysId: Long = 0,
        var reminderId: Long? = 0,
        var scheduleGuid: String = ""
) : PapixContract(), Parcelable {

    /**
     * PapixContract(parcel) is evaluated before the private constructor's own reads, so the base
     * fields are taken off the parcel first.
     */
    constructor(parcel: Parcel) : this(parcel, PapixContract(parcel))

    // The PapixContract fields come first, as writeToParcel writes them, then this class's own.
    private constructor(parcel: Parcel, papi: PapixContract) : this(
            parcel.readLong(),
            parcel.readInt(),
            MutableDateTime(parcel.readString()).toMutableDateTime(DateTimeZone.UTC),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readLong(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString() ?: ""
    ) {
        // copyPapiFields does not copy GUID, so the next line sets it; without it GUID would keep
        // its default.
        copyPapiFields(papi)
        GUID = papi.GUID
    }

    fun setExpectedDateTimeTaken(dateTime: String) {
        try {
            val format = ISODateTimeFormat.dateTimeParser()
            // The parsed instant is converted to UTC, so "10:00+02:00" is stored as 08:00 UTC, the
            // same moment.
            this.actionDate = format.parseDateTime(dateTime).toMutableDateTime(DateTimeZone.UTC)

        } catch (ex: IllegalArgumentException) {
            // On an unparseable string actionDate keeps its previous value.
            ex.printStackTrace()
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Base fields must be written first to match the read order of the parcel constructor.
        super.writeToParcel(dest, flags)
        dest.writeLong(adherenceId)
        dest.writeInt(status)
        // actionDate travels as its ISO string and is parsed back to UTC on read.
        dest.writeString(actionDate.toString())
        // writeValue keeps null for the nullable ids, and the reader casts back with as? Long.
        dest.writeValue(timeId)
        dest.writeLong(daysId)
        dest.writeValue(reminderId)
        dest.writeString(scheduleGuid)
    }

    fun toJsonObject(): JSONObject {
        val adherenceJSON = JSONObject()
        // Any exception here returns an empty JSONObject rather than a partly filled one.
        try {
            if (papixId != null) {
                adherenceJSON.put("_id", papixId)
            } else {
                adherenceJSON.put("_id", "")
            }
            adherenceJSON.put("isDeleted", isDeleted)
            adherenceJSON.put("version", version)
            if (createdDate != null) {
                adherenceJSON.put("CreatedDate", createdDate)
            } else {
                adherenceJSON.put("CreatedDate", "")
            }
            if (updateDate != null) {
                adherenceJSON.put("UpdateDate", updateDate)
            } else {
                adherenceJSON.put("UpdateDate", "")
            }
            if (userId != null) {
                adherenceJSON.put("UserId", userId)
            } else {
                adherenceJSON.put("UserId", "")
            }
            if (GUID != null) {
                adherenceJSON.put("GUID", GUID)
            } else {
                adherenceJSON.put("GUID", "")
            }
            if (actionDate != null) {
                // The MutableDateTime object is stored as is and rendered through its toString
                // when the JSON is serialized.
                adherenceJSON.put("actionDate", actionDate)
            } else {
                adherenceJSON.put("actionDate", "")
            }
            if (scheduleGuid != null) {
                adherenceJSON.put("scheduleGuid", scheduleGuid)
            } else {
                adherenceJSON.put("scheduleGuid", "")
            }
            adherenceJSON.put("status", status)

        } catch (e: Exception) {
            return JSONObject()
        }

        return adherenceJSON
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Adherence> {
        override fun createFromParcel(parcel: Parcel): Adherence {
            return Adherence(parcel)
        }

        override fun newArray(size: Int): Array<Adherence?> {
            return arrayOfNulls(size)
        }
    }
}

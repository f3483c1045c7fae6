/*
 * Time holds one reminder schedule: a start date time whose hour and minute give the reminder
 * time, an end date, a local zone id and a list of weekday flags. Construction zeroes the start's
 * seconds and millis, fills in seven enabled days if none are given, then assigns the zone through
 * the setter, which moves both dates into that zone. UTC strings come in through setStartDate and
 * setEndDate, which check the format with SimpleDateFormat before Joda parses them. The object
 * travels by Parcel, with the inherited fields first and this class's fields after in a fixed
 * order, is turned into JSON, and is compared field by field in areTimesSame.
 */
package com.beltenex.wbmdrxreminders.model

import android.os.Parcel
import android.os.Parcelable
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.util.Util
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat
import org.json.JSONObject

/**
 * The timeZoneLocal parameter is not a property, so its value reaches the dates only through the
 * assignment in init.
 */
class Time(
        var reminderId: Long? = null,
        var endDateEnabled: Int = DBConstants.DISABLED,
        var isActive: Int = DBConstants.ACTIVE,
        var timeId: Long? = null,
        var utcTime: String? = null,
        var startDate: MutableDateTime = MutableDateTime(),
        var endDate: MutableDateTime = MutableDateTime(),
        timeZoneLocal: String = DateTimeZone.getDefault().id,
        var reminderGuid: String = "",
        var dayOfWeeks:List<DayOfWeek> = ArrayList()
): PapixContract(), Parcelable {

    /**
     * setZone keeps each date's instant and changes only its field values. The setter does not run
     * for this initializer, only for later assignments.
     */
    var timeZoneLocal: String = DateTimeZone.getDefault().id
        set(value) {
            startDate.zone = DateTimeZone.forID(value)
            endDate.zone = DateTimeZone.forID(value)
            field = value
        }

    /**
     * The pattern needs three millisecond digits and a literal trailing Z, so a string with an
     * offset such as +02:00 fails validation.
     */
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    init {
        // Zeroing seconds and millis leaves hour and minutes as the whole time of day, so the
        // equality checks in isTimeInfoSame are not affected by stray seconds.
        startDate.secondOfMinute = 0
        startDate.millisOfSecond = 0
        if (dayOfWeeks.isEmpty()) dayOfWeeks = generateDefaultDays()
        // Assigning the property runs its setter. This matters for Parcel input, whose
        // MutableDateTime(String) values start in the default zone and are moved into the stored
        // zone here.
        this.timeZoneLocal = timeZoneLocal;
    }

    /**
     * PapixContract(parcel) must consume the base fields before the private constructor reads the
     * rest, so its evaluation comes first.
     */
    constructor(parcel: Parcel) : this(parcel, PapixContract(parcel))

    // The PapixContract fields come first, as writeToParcel writes them, then this class's own.
    private constructor(parcel: Parcel, papi: PapixContract) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            MutableDateTime(parcel.readString()),
            MutableDateTime(parcel.readString()),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.createTypedArrayList(DayOfWeek.CREATOR)!!) {
        copyPapiFields(papi)
        GUID = papi.GUID
    }

    /**
     * An invalid string leaves startDate unchanged without any error. A valid one replaces it with
     * the same instant in the local zone, keeping any seconds from the string.
     */
    fun setStartDate(dateStrUtc: String) {
        if (isValidDate(dateStrUtc)) {
            val dateTime = ISODateTimeFormat.dateTime().parseDateTime(dateStrUtc)
            startDate = dateTime.toMutableDateTime(DateTimeZone.forID(timeZoneLocal))
        }
    }

    /**
     * Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling them
     * over.
     */
    private fun isValidDate(dateStr: String): Boolean {
         val sdf = SimpleDateFormat(dateFormat)
        sdf.isLenient = false
        try{
            sdf.parse(dateStr)
        }
        catch(e: ParseException ) {
            return false
        }
        return true
    }

    /**
     * Bad input falls back to the current instant rather than throwing.
     */
    fun getDate (dateStr: String): Date {
        val sdf = SimpleDateFormat(dateFormat)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.isLenient = false
        var date: Date
        try {
            date = sdf.parse(dateStr)!!
        } catch (e: ParseException) {
            date = Date()
        }
        return date
    }

    /**
     * With an empty string, endDateEnabled is untouched and the end becomes 23:59:59.000 on the
     * start's day, ten years ahead. With a valid string, the end is enabled and set to the end of
     * the parsed day. With an invalid non-empty string, nothing changes.
     */
    fun setEndDate(dateStrUtc: String) {
        if (dateStrUtc.isEmpty()) {
            if (startDate != null) {
                endDate = startDate.copy()
                endDate.setTime(23, 59, 59, 0);
                // Printing to ISO and parsing back yields a new object whose zone is
                // timeZoneLocal.
                val dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(endDate.toString())
                endDate = dateTime.toMutableDateTime(DateTimeZone.forID(timeZoneLocal))
                endDate.addYears(10);
            }
        } else if (isValidDate(dateStrUtc)) {
            endDateEnabled = DBConstants.ENABLED
            val dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(dateStrUtc)
            endDate = dateTime.toMutableDateTime(DateTimeZone.forID(timeZoneLocal))
            // The time is set after converting to the local zone, so it ends the local day. For
            // example, in UTC-5, a 00:00Z input becomes 19:00 on the previous local day, then
            // 23:59:59 on that day.
            endDate.setTime(23, 59, 59, 0)
        }
    }

    /**
     * ISODateTimeFormat prints a zero offset as Z with millis, so this output passes isValidDate
     * and can be fed back to setStartDate.
     */
    fun printStartDateUTC(): String {
        return ISODateTimeFormat.dateTime().print(startDate.toDateTime().withZone(DateTimeZone.UTC))
    }

    fun printEndDateUTC(): String {
        return ISODateTimeFormat.dateTime().print(endDate.toDateTime().withZone(DateTimeZone.UTC))
    }

    /**
     * These read and write the start's fields in its current zone.
     */
    var hour: Int
        get() = startDate.getHourOfDay()
        set(hour) {
            startDate.hourOfDay = hour
        }

    var minutes: Int
        get() = startDate.getMinuteOfHour()
        set(minutes) {
            startDate.minuteOfHour = minutes
        }

    // All seven days, each enabled.
    private fun generateDefaultDays(): List<DayOfWeek> {
        // The order 1 to 7 matters because getScheduleDays maps list position to bit position.
        val dayOfWeeks = ArrayList<DayOfWeek>()
        var day: DayOfWeek = DayOfWeek()
            day.setDayOfWeek(1);
            day.setIsEnabled(1);
            dayOfWeeks.add(day);

        day = DayOfWeek()
            day.setDayOfWeek(2);
            day.setIsEnabled(1);
            dayOfWeeks.add(day);

         day = DayOfWeek()
             day.setDayOfWeek(3);
             day.setIsEnabled(1);
             dayOfWeeks.add(day);

        day = DayOfWeek()
            day.setDayOfWeek(4);
            day.setIsEnabled(1);
            dayOfWeeks.add(day);

        day = DayOfWeek()
            day.setDayOfWeek(5);
            day.setIsEnabled(1);
            dayOfWeeks.add(day);

        day = DayOfWeek()
             day.setDayOfWeek(6);
             day.setIsEnabled(1);
             dayOfWeeks.add(day);

        day = DayOfWeek()
             day.setDayOfWeek(7);
             day.setIsEnabled(1);
             dayOfWeeks.add(day);

        return dayOfWeeks
    }

    // Builds a binary string with the first day as the lowest bit.
    fun getScheduleDays(): Int {
        // Each flag is prepended, so the first day ends up rightmost. Flags 1,0,0,0,0,0,0 give the
        // string 0000001.
        var scheduleDays = ""
        for (day in dayOfWeeks) {
            scheduleDays = day.getIsEnabled().toString() + scheduleDays
        }
        return Util.convertBinaryToInt(scheduleDays)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in the private constructor exactly. writeValue
        // is used for the Long ids so that null survives.
        super.writeToParcel(parcel, flags)
        parcel.writeValue(reminderId)
        parcel.writeInt(endDateEnabled)
        parcel.writeInt(isActive)
        parcel.writeValue(timeId)
        parcel.writeString(utcTime)
        // toString gives ISO with offset, which keeps the instant when read back.
        parcel.writeString(startDate.toString())
        parcel.writeString(endDate.toString())
        parcel.writeString(timeZoneLocal)
        parcel.writeString(reminderGuid)
        parcel.writeTypedList(dayOfWeeks)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as empty strings, and any exception yields an empty JSONObject
     * instead of a partial one.
     */
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        try {

            if (papixId != null)
                jsonObject.put("_id", papixId)
            else
                jsonObject.put("_id", "")
            jsonObject.put("isDeleted", isDeleted)
            jsonObject.put("version", version)

            if (createdDate != null)
                jsonObject.put("CreatedDate", createdDate)
            else
                jsonObject.put("CreatedDate", "")
            if (updateDate != null)
                jsonObject.put("UpdateDate", updateDate)
            else
                jsonObject.put("UpdateDate", "")
            if (userId != null)
                jsonObject.put("UserId", userId)
            else
                jsonObject.put("UserId", "")
            if (GUID != null)
                jsonObject.put("GUID", GUID)
            else
                jsonObject.put("GUID", "")

            if (startDate != null)
                jsonObject.put("scheduleDate", startDate)
            else
                jsonObject.put("scheduleDate", "")
            if (endDate != null)
                jsonObject.put("scheduleEndDate", endDate)
                else
                jsonObject.put("scheduleEndDate", "")
            if (timeZoneLocal != null)
                jsonObject.put("scheduleTimezoneString", timeZoneLocal)
            else
                jsonObject.put("scheduleTimezoneString", "")

            if (reminderGuid != null)
                jsonObject.put("reminderGuid", reminderGuid)
            else
                jsonObject.put("reminderGuid", "")

            jsonObject.put("scheduleDays", getScheduleDays())
            jsonObject.put("scheduleDeleted", isActive)
        } catch (error: Exception) {
            return JSONObject()
        }
        return jsonObject
    }

    fun areTimesSame(localTime: Time): Boolean {
        // A null id on either side makes this false, even when both ids are null.
        val areTimesSame = (timeId != null  && localTime.timeId != null  && timeId == localTime.timeId)
        val isScheduleActiveSame  = (endDateEnabled ==  localTime.endDateEnabled)
        val isActiveSame = (isActive ==  localTime.isActive)
        val areReminderIdsSame = (reminderId != null &&  localTime.reminderId != null &&  reminderId == localTime.reminderId)
        val areLocalTimeZonesSame = (timeZoneLocal ==  localTime.timeZoneLocal)
        val areReminderGuidsSame = (reminderGuid ==  localTime.reminderGuid)
        // Both calls reset the zones of localTime's dates as well as this object's.
        val isStartTimeSame = isTimeInfoSame(startDate, localTime.startDate, timeZoneLocal)
        val isEndTimeSame = isTimeInfoSame(endDate, localTime.endDate, timeZoneLocal)

        if(areTimesSame && isEndTimeSame &&
                isScheduleActiveSame &&
                isActiveSame &&
                areReminderIdsSame &&
                isStartTimeSame &&
                areLocalTimeZonesSame &&
                areReminderGuidsSame) {
            return true
        }
        return false
    }

    // Moves both date times into the given zone before comparing them.
    fun isTimeInfoSame( updateDateTime: MutableDateTime, localDateTime: MutableDateTime, localZone: String): Boolean {
       // MutableDateTime equality compares millis and chronology, including zone, so both dates
       // are put in one zone to compare only their instants. Both arguments are changed in place.
       updateDateTime.zone = DateTimeZone.forID(localZone)
       localDateTime.zone = DateTimeZone.forID(localZone)
        if(updateDateTime == localDateTime)
            return true
        return false
    }


    companion object CREATOR : Parcelable.Creator<Time> {
        /**
         * Android uses this CREATOR to rebuild a Time from a Parcel through the public Parcel
         * constructor.
         */
        override fun createFromParcel(parcel: Parcel): Time {
            return Time(parcel)
        }

        override fun newArray(size: Int): Array<Time?> {
            return arrayOfNulls(size)
        }
    }

}

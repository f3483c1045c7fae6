/*
 * Holds one reminder time as a parcelable PapiX contract record: its start date, timezone, an
 * optional end date, a day bitmask and a deleted flag. The secondary constructor builds the record
 * from a Time. It turns the active flag into scheduleDeleted and copies the shared sync fields
 * that PapiXContractMR declares.
 */
package beltenex.com.papixinteractionmodule.reminder.transform

import android.os.Parcelable
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.Util
import kotlinx.parcelize.Parcelize

@Parcelize
data class PillReminderSchedule(
        var reminderGuid: String = "",
        var scheduleDate: String = "",
        var scheduleTimezoneString: String = "",
        var scheduleEndDate: String = "",
        var scheduleDays: Int = 0,
        var scheduleDeleted: Int = 0

) : PapiXContractMR(), Parcelable {

    constructor(time: Time) : this(
            reminderGuid = time.reminderGuid,
            scheduleDate = time.printStartDateUTC(),
            scheduleTimezoneString = time.timeZoneLocal,
            scheduleDeleted = Util.convertBooleanToInt(!Util.convertIntToBoolean(time.isActive))) {

        // Each day is prepended, so the first day ends up as the lowest bit
        var binaryString = ""
        for (day in time.dayOfWeeks) {
            binaryString = day.isEnabled.toString() + binaryString
        }
        val scheduleDay = Util.convertBinaryToInt(binaryString)
        scheduleDays = scheduleDay

        // When the end date is not enabled, the field stays empty, and scheduleConversion reads
        // that empty value back as a disabled end date.
        if (time.endDateEnabled == DBConstants.ENABLED) {
            scheduleEndDate = time.printEndDateUTC()
        } else {
            scheduleEndDate = ""
        }
        GUID = time.GUID
        _id = time.papixId
        isDeleted = time.isDeleted
        version = time.version
        UpdateDate = time.updateDate
        CreatedDate = time.createdDate
        UserId = time.userId
    }

}

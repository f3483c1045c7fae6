/*
 * Converts PapiX contract records back into the Android reminder models: a schedule becomes a
 * Time, a pill reminder becomes a Reminder paired with a RefillReminder, and an adherence entry
 * becomes an Adherence. Each function first copies the shared sync fields (GUID, id, dates,
 * deleted flag, user and version). It then maps the fields specific to that type, turning deleted
 * flags into active flags where the model needs them.
 */
package beltenex.com.papixinteractionmodule.reminder.transform

import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.Util

object iOSToAndroidDataConversion {

    /**
     * A null schedule returns a default Time with no fields copied.
     */
    fun scheduleConversion(schedule: PillReminderSchedule?): Time {

        var inTime = Time()

        if (schedule != null) {
            inTime.GUID = schedule.GUID
            inTime.papixId = schedule._id
            inTime.updateDate = schedule.UpdateDate
            inTime.createdDate = schedule.CreatedDate
            inTime.isDeleted = schedule.isDeleted
            inTime.userId = schedule.UserId
            inTime.version = schedule.version
            inTime.reminderGuid = schedule.reminderGuid
            inTime.setStartDate(schedule.scheduleDate)
            // An empty end date only switches the end date off; setEndDate still receives the
            // empty string afterwards.
            if (schedule.scheduleEndDate.isEmpty()) {
                inTime.endDateEnabled = DBConstants.DISABLED
            }
            inTime.setEndDate(schedule.scheduleEndDate)
            inTime.timeZoneLocal = schedule.scheduleTimezoneString
            inTime.isActive = if (Util.convertIntToBoolean(schedule.scheduleDeleted)) DBConstants.INACTIVE else DBConstants.ACTIVE

            var days = mutableListOf<DayOfWeek>()
            // Builds seven days numbered 1 to 7, all disabled first, so a mask outside the
            // accepted range leaves every day off.
            for (i in 1..7) {
                val dayOfWeek = DayOfWeek()
                dayOfWeek.timeId = inTime.timeId
                dayOfWeek.isEnabled = DBConstants.DISABLED
                dayOfWeek.dayOfWeek = i
                days.add(dayOfWeek)
            }

            // Bit n of scheduleDays enables the n-th day
            var androidDaySchedule = 1
            // Only masks from 0 to 127 (seven bits) are applied, and the test bit doubles 1, 2, 4
            // and so on per day. For example, scheduleDays 5 (binary 101) enables days 1 and 3.
            if (schedule.scheduleDays in 0..127) {
                for (day in days) {
                    day.isEnabled = if (schedule.scheduleDays and androidDaySchedule > 0) {
                        DBConstants.ENABLED
                    } else {
                        DBConstants.DISABLED
                    }

                    androidDaySchedule = androidDaySchedule shl 1
                }
            }

            inTime.dayOfWeeks = days
        }
        return inTime
    }


    /**
     * Splits one pill reminder into the medication Reminder and its refill counts; the shared sync
     * fields are set only on the Reminder.
     */
    fun pillReminderConversion(pillReminder: PillReminder): Pair<Reminder, RefillReminder> {
        val inReminder = Reminder()
        val inRefill = RefillReminder()

        // Shared
        inReminder.GUID = pillReminder.GUID
        inReminder.papixId = pillReminder._id
        inReminder.updateDate = pillReminder.UpdateDate
        inReminder.createdDate = pillReminder.CreatedDate
        inReminder.isDeleted = pillReminder.isDeleted
        inReminder.userId = pillReminder.UserId
        inReminder.version = pillReminder.version

        // Reminder
        inReminder.drugId = pillReminder.drugId
        inReminder.drugName = pillReminder.drugName
        inReminder.enabled = pillReminder.reminderEnabled
        // Turns the reminder's deleted flag into the Reminder's active state.
        inReminder.isActive = Util.convertBooleanToInt(!Util.convertIntToBoolean(pillReminder.reminderDeleted))
        inReminder.dosage = pillReminder.dosage
        inReminder.photo = pillReminder.imageUrl
        inReminder.dosage = pillReminder.dosage
        inReminder.monoId = pillReminder.monoId

        // RefillReminder
        inRefill.pillsPerBottle= pillReminder.pillCountPerBottle
        inRefill.pillsTakenPerDose = pillReminder.pillCountPerDose
        // The refill starts from the starting pill count as the number of pills remaining.
        inRefill.pillsRemaining = pillReminder.pillCountStarting
        inRefill.sendReminderAt = pillReminder.refillReminderAtPillCount
        inRefill.refillReminderIsSet = pillReminder.refillReminderActive
        inRefill.lastRefillDate = pillReminder.refillDate

        return Pair (inReminder, inRefill)
    }


    fun adherenceConversion(pillReminderAdherence: PillReminderAdherence): Adherence {
        // The PapiX taken status maps to 1, skipped maps to 0, and any other value maps to 2.
        val status = when(pillReminderAdherence.status) {
            DBConstants.STATUS_TAKEN_PAPIX -> 1
            DBConstants.STATUS_SKIPPED_PAPIX -> 0
            else -> 2
        }

        val adherence = Adherence(status = status, scheduleGuid = pillReminderAdherence.scheduleGuid)

        adherence.setExpectedDateTimeTaken(pillReminderAdherence.date)
        adherence.GUID = pillReminderAdherence.GUID
        adherence.papixId = pillReminderAdherence._id
        adherence.isDeleted = pillReminderAdherence.isDeleted
        adherence.version = pillReminderAdherence.version
        adherence.createdDate = pillReminderAdherence.CreatedDate
        adherence.updateDate = pillReminderAdherence.UpdateDate
        adherence.userId = pillReminderAdherence.UserId

        return adherence
    }
}

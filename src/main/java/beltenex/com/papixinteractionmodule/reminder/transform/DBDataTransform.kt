/*
 * Builds PillReminder and PillReminderSchedule lists from rows that ReminderSQLHelper reads,
 * pairing each stored reminder with the refill reminder looked up by its id.
 */
package beltenex.com.papixinteractionmodule.reminder.transform

import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.model.Reminder

object DBDataTransform {

    fun transformReminderTableDataToPillReminder(sqlHelper: ReminderSQLHelper) : List<PillReminder> {
        // One refill lookup runs per reminder, so the result keeps the order and count that
        // getAllReminders returns.
        return sqlHelper.getAllReminders(sqlHelper.writableDatabase).map {
            val refillReminder: RefillReminder = sqlHelper.getRefillReminder(it.id)

            PillReminder(
                reminder = it,
                refillReminder = refillReminder
            )
        }
    }



    fun transformTimesAndDaysToPillReminderSchedule(sqlHelper : ReminderSQLHelper, reminder : Reminder, pillReminder : PillReminder): List<PillReminderSchedule> {
        // A null times list yields an empty list rather than null; pillReminder is not read here.
        return sqlHelper.getActiveTimesListForReminderId(reminder)?.map {
            PillReminderSchedule(time = it)
        } ?: arrayListOf()
    }

    private fun convertToPillReminderAdherence(
        adherence: Adherence,
        pillReminderSchedule: PillReminderSchedule
    ): PillReminderAdherence {
        return PillReminderAdherence(adherence = adherence)
    }
}

/*
 * Performs multi-step writes through ReminderSQLHelper: it creates or updates a reminder's refill
 * record, and it soft-deletes a reminder together with its times and adherence rows. Deletion
 * removes no rows. Instead it sets deleted flags and a current update date, and for times and the
 * reminder also the inactive flag, after first cancelling the alarms and notifications for the
 * reminder's active times.
 */
package com.beltenex.wbmdrxreminders.db;

import android.content.Context;

import com.welrafen.wbmdcommons.utils.UTCConverter;
import com.beltenex.wbmdrxreminders.alarm.NotificationScheduler;
import com.beltenex.wbmdrxreminders.model.Adherence;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.util.CalendarUtil;

import java.util.Calendar;
import java.util.List;

public class DBHelper {

    private static final String TAG = DBHelper.class.getSimpleName();

    public static void createOrUpdateRefillSQLEntry(ReminderSQLHelper reminderSQLHelper, RefillReminder refillReminder, Long reminderIdLong){
        // The existing refill row for this reminder id, if any, decides between update and insert.
        // A null refillReminder makes the call do nothing beyond this lookup.
        RefillReminder refillReminderObj = reminderSQLHelper.getRefillReminder(reminderIdLong);
        Calendar cal = Calendar.getInstance();
        // The day-normalized calendar is converted to a UTC string and written as the last refill
        // date in both branches.
        cal = CalendarUtil.getStartForSelectedDay(cal);

        if(refillReminder!=null){
            if(refillReminderObj!=null) {
                // Copying the stored row's id keys the update to the existing record rather than
                // to whatever id the caller's object carried.
                refillReminder.setId(refillReminderObj.getId());
                refillReminder.setLastRefillDate(UTCConverter.getUTCStringFromLocalCalendar(cal));
                reminderSQLHelper.updateRefillReminder(refillReminder);
            } else {
                // A new row has no stored record to copy from, so it is linked to its reminder
                // through the passed id before insertion.
                refillReminder.setReminderId(reminderIdLong);
                refillReminder.setLastRefillDate(UTCConverter.getUTCStringFromLocalCalendar(cal));
                reminderSQLHelper.createRefillReminder(refillReminder);
            }
        }
    }

    public static void markSQLEntriesDeleted(Context context, Reminder reminder) {
        ReminderSQLHelper reminderSQLHelper = ReminderSQLHelper.getInstance(context);
        // The active times are read once, before anything changes. The same list is then used both
        // to cancel alarms and to deactivate those times, so both steps cover the same rows.
        List<com.beltenex.wbmdrxreminders.model.Time> timeList = reminderSQLHelper.getActiveTimesListForReminderId(reminder);
        //Cancel associated notifications and alarms
        NotificationScheduler.cancelAlarmsAndNotifications(context, timeList);

        // Adherence rows get the deleted flag and a fresh update date but, unlike times and the
        // reminder, no inactive flag.
        List<Adherence> adherenceList = reminderSQLHelper.getAllAdherenceForReminder(reminder.getId());
        for (Adherence adherence : adherenceList) {
            adherence.setDeleted(DBConstants.IS_DELETED_PAPI);
            adherence.setUpdateDate(CalendarUtil.currentDateToString());
            reminderSQLHelper.updateAdherence(adherence);
        }
        // The reminder row is deactivated last, after its adherence rows and times.
        deactivateTimesSQLEntries(reminderSQLHelper, timeList);
        deactivateReminderSQLEntry(reminderSQLHelper, reminder);
    }

    private static void deactivateTimesSQLEntries(ReminderSQLHelper reminderSQLHelper, List<com.beltenex.wbmdrxreminders.model.Time> timeList) {
        for (com.beltenex.wbmdrxreminders.model.Time time : timeList) {
            time.setActive(DBConstants.INACTIVE);
            time.setDeleted(DBConstants.IS_DELETED_PAPI);
            time.setUpdateDate(CalendarUtil.currentDateToString());
            reminderSQLHelper.updateTime(time);
        }
    }

    /**
     * Public single-time counterpart of the loop above; it writes the same inactive and deleted
     * flags but cancels no alarms or notifications.
     */
    public static void deactivateTimeSQLEntries(Context context, com.beltenex.wbmdrxreminders.model.Time time) {
        ReminderSQLHelper reminderSQLHelper = ReminderSQLHelper.getInstance(context);

        time.setActive(DBConstants.INACTIVE);
        time.setDeleted(DBConstants.IS_DELETED_PAPI);
        time.setUpdateDate(CalendarUtil.currentDateToString());
        reminderSQLHelper.updateTime(time);
    }

    private static void deactivateReminderSQLEntry(ReminderSQLHelper reminderSQLHelper, Reminder reminder) {
        reminder.setActive(DBConstants.INACTIVE);
        reminder.setDeleted(DBConstants.IS_DELETED_PAPI);
        if (reminder != null)
            reminder.setUpdateDate(CalendarUtil.currentDateToString());
        reminderSQLHelper.updateReminder(reminder);
    }
}

/*
 * Static helpers that pick which reminder times to show or schedule, reading reminder, time and
 * day rows through ReminderSQLHelper. Two checks do the date work: isWithinDates compares whole
 * days against the start and end dates, and isDayEnabled finds the time's day row for the Calendar
 * weekday. filterTimesForSelectedDate requires both checks, while
 * filterRemindersForSelectedDateAndEnabled can skip the weekday check. filterTimesForSelectedDate
 * also writes the freshly read day rows onto each Time it is given, so the caller's objects
 * change.
 */
package com.beltenex.wbmdrxreminders.util;

import com.beltenex.wbmdrxreminders.db.DBConstants;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks the reminder times that apply to a day: the list of a calendar day, today's alarms and the
 * times whose alarms are cancelled together.
 */
public class ReminderFilter {

    /**
     * The times scheduled on the selected day, enabled or not: the day lies between the start and
     * end dates and its weekday is switched on. A null list gives an empty list.
     */
    public static List<Time> filterTimesForSelectedDate(Calendar selectedDate, List<Time> times, ReminderSQLHelper sqlHelper) {
        List<Time> selected = new ArrayList<>();
        if (selectedDate == null || times == null) {
            return selected;
        }
        for (Time time : times) {
            // The list may come without its day rows, so they are read for the time here.
            time.setDayOfWeeks(sqlHelper.getDaysForTime(time));
            if (isScheduledOn(time, selectedDate)) {
                selected.add(time);
            }
        }
        return selected;
    }

    /**
     * The active times of the given reminders that fall on the date. With checkDayEnabled the
     * weekday of the date must be switched on for the time; without it the date range alone
     * decides.
     */
    public static List<Time> filterRemindersForSelectedDateAndEnabled(Calendar date, List<Reminder> reminders,
                                                                     ReminderSQLHelper sqlHelper, boolean checkDayEnabled) {
        List<Time> selected = new ArrayList<>();
        if (date == null || reminders == null) {
            return selected;
        }
        for (Reminder reminder : reminders) {
            // A reminder is skipped before its times are read, so a switched-off reminder costs no
            // query.
            if (!reminder.isActiveAndEnabled()) {
                continue;
            }
            for (Time time : sqlHelper.getActiveTimesListForReminderId(reminder)) {
                boolean inRange = isWithinDates(time, date);
                if (inRange && (!checkDayEnabled || isDayEnabled(time, date))) {
                    selected.add(time);
                }
            }
        }
        return selected;
    }

    /** Every active time of the given reminders. */
    public static List<Time> filterTimeForAllRemindersAndActive(List<Reminder> reminders, ReminderSQLHelper sqlHelper) {
        List<Time> times = new ArrayList<>();
        if (reminders == null) {
            return times;
        }
        for (Reminder reminder : reminders) {
            // Only isActive is compared here, against DBConstants.ACTIVE, so unlike the date
            // filter the enabled state is not checked.
            if (reminder.isActive() == DBConstants.ACTIVE) {
                times.addAll(sqlHelper.getActiveTimesListForReminderId(reminder));
            }
        }
        return times;
    }

    /**
     * A time read back from the store is shown only when it is whole: it has its seven day rows and
     * the reminder its id points to is the one its reminder GUID names.
     */
    public static boolean checkForCorrectTimeData(ReminderSQLHelper sqlHelper, Time time) {
        // A null reminder id or any day-row count other than seven fails before the store is
        // queried.
        if (time.getReminderId() == null || time.getDayOfWeeks().size() != 7) {
            return false;
        }
        Reminder reminder = sqlHelper.getReminderByReminderId(time.getReminderId());
        // An empty reminder GUID is accepted with any stored reminder; otherwise the two GUIDs
        // must match, ignoring case.
        return reminder.getId() != null
                && (time.getReminderGuid().isEmpty() || time.getReminderGuid().equalsIgnoreCase(reminder.getGUID()));
    }

    private static boolean isScheduledOn(Time time, Calendar date) {
        return isWithinDates(time, date) && isDayEnabled(time, date);
    }

    /** The start day is on or before the date and the end day on or after it. */
    private static boolean isWithinDates(Time time, Calendar date) {
        // Each instant is cut to the start of its day in the default zone, so hours don't matter:
        // with a start at 18:00 on day D, a date at 08:00 on day D is still in range.
        DateTime day = new DateTime(date.getTimeInMillis()).withTimeAtStartOfDay();
        DateTime start = new DateTime(time.getStartDate().getMillis()).withTimeAtStartOfDay();
        DateTime end = new DateTime(time.getEndDate().getMillis()).withTimeAtStartOfDay();
        // Both ends are inclusive, so the start day and the end day each match.
        return !start.isAfter(day) && !end.isBefore(day);
    }

    /** The time's day row for the date's weekday (Calendar numbering, Sunday = 1) is enabled. */
    private static boolean isDayEnabled(Time time, Calendar date) {
        int weekday = date.get(Calendar.DAY_OF_WEEK);
        for (DayOfWeek day : time.getDayOfWeeks()) {
            if (day.getDayOfWeek() == weekday) {
                return day.isEnabledBool();
            }
        }
        // A weekday with no day row counts as switched off.
        return false;
    }
}

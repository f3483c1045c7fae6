/*
 * Tests ReminderFilter's static filters against rows written straight through ReminderSQLHelper,
 * with no screens involved. reminder() stores a reminder whose GUID is its lowercase name, and
 * time() stores a time with seven day rows, so results can be reported by names() as sorted
 * labels. shown() runs filterTimesForSelectedDate over every active time for one day, while the
 * other tests call the reminder filter and the time-data check directly.
 */
package com.beltenex.wbmdrxreminders.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.beltenex.wbmdrxreminders.db.DBConstants;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import org.joda.time.MutableDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

/** Which times a day shows, which get today's alarms, and which the home feed trusts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderFilterTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private ReminderSQLHelper db;
    /**
     * today is read once per test instance, and every day offset below is taken from it.
     */
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() throws Exception {
        ReminderTestSupport.setUp();
        db = ReminderSQLHelper.getInstance(context);
    }

    @Test
    public void aDayShowsTheTimesOnItsWeekdayBetweenTheirStartAndEnd() {
        int todayWeekday = today.get(Calendar.DAY_OF_WEEK);
        Reminder reminder = reminder("Aspirin", DBConstants.ENABLED);
        time(reminder, "daily", 0, -1);
        time(reminder, "starts in three days", 3, -1);
        // Turning off today's weekday hides this time today, while three days on, a different
        // weekday, it shows.
        time(reminder, "not on today's weekday", 0, todayWeekday);
        // This time starts ten days ago, and ended() then sets its end to yesterday.
        time(reminder, "ended yesterday", -10, -1);
        ended(db.getAllActiveTimes(), "ended yesterday");

        // Today, the time starting in three days has not begun, the weekday-off one is off and the
        // ended one is past its end, leaving only daily.
        assertEquals("[daily]", shown(today));
        Calendar inThreeDays = (Calendar) today.clone();
        inThreeDays.add(Calendar.DAY_OF_YEAR, 3);
        // In three days every time but the ended one has started, and the weekday is not today's,
        // so three show.
        assertEquals("[daily, not on today's weekday, starts in three days]", shown(inThreeDays));
        Calendar lastWeek = (Calendar) today.clone();
        lastWeek.add(Calendar.DAY_OF_YEAR, -7);
        // Seven days back is today's weekday, after the ended time's start ten days ago and before
        // its end; the other three start today or later, so only it shows.
        assertEquals("[ended yesterday]", shown(lastWeek));
    }

    @Test
    public void todaysAlarmsAreForEnabledRemindersOnTheirDays() {
        int todayWeekday = today.get(Calendar.DAY_OF_WEEK);
        time(reminder("Aspirin", DBConstants.ENABLED), "aspirin", 0, -1);
        time(reminder("Lisinopril", DBConstants.ENABLED), "lisinopril off today", 0, todayWeekday);
        time(reminder("Metformin", DBConstants.DISABLED), "metformin switched off", 0, -1);

        List<Reminder> reminders = db.getAllActiveReminders();
        // With true, the time whose weekday is off today is dropped; both calls drop the disabled
        // reminder's time.
        assertEquals("[aspirin]", names(ReminderFilter.filterRemindersForSelectedDateAndEnabled(today, reminders, db, true)));
        assertEquals("[aspirin, lisinopril off today]", names(ReminderFilter.filterRemindersForSelectedDateAndEnabled(today, reminders, db, false)));
        // All three times are kept, including the one off today and the one of the disabled
        // reminder.
        assertEquals(3, ReminderFilter.filterTimeForAllRemindersAndActive(reminders, db).size());
    }

    @Test
    public void theFeedSkipsATimeWithMissingDaysOrLinkedToAnotherReminder() {
        Reminder aspirin = reminder("Aspirin", DBConstants.ENABLED);
        Reminder other = reminder("Lisinopril", DBConstants.ENABLED);
        Time whole = time(aspirin, "whole", 0, -1);
        // withDays loads the time's day rows first, since the check counts them.
        assertTrue(ReminderFilter.checkForCorrectTimeData(db, withDays(whole)));

        Time misLinked = withDays(time(aspirin, "mislinked", 0, -1));
        // The time's rows stay under aspirin, but its reminder GUID now names lisinopril.
        misLinked.setReminderGuid(other.getGUID());
        assertFalse(ReminderFilter.checkForCorrectTimeData(db, misLinked));

        Time sixDays = withDays(time(aspirin, "six days", 0, -1));
        // subList(0, 6) keeps six of the seven day rows.
        sixDays.setDayOfWeeks(sixDays.getDayOfWeeks().subList(0, 6));
        assertFalse(ReminderFilter.checkForCorrectTimeData(db, sixDays));
    }

    private Reminder reminder(String name, int enabled) {
        Reminder reminder = new Reminder();
        reminder.setDrugName(name);
        reminder.setEnabled(enabled);
        reminder.setGUID(name.toLowerCase());
        // The id returned by createReminder is stored back so later lookups can use getId.
        reminder.setId(db.createReminder(reminder));
        return reminder;
    }

    /** A time starting the given number of days from today, with every weekday but one (or all) on; its GUID is the name. */
    private Time time(Reminder reminder, String name, int startInDays, int weekdayOff) {
        Time time = new Time();
        MutableDateTime start = new MutableDateTime();
        // The offset may be negative, so -10 gives a start ten days in the past.
        start.addDays(startInDays);
        time.setStartDate(start);
        time.setEndDate("");
        Long id = db.createTime(time, reminder, name);
        time.setTimeId(id);
        // Weekdays 1 to 7 match Calendar.DAY_OF_WEEK, so weekdayOff can be a Calendar value; -1
        // matches none and leaves all seven on.
        for (int weekday = 1; weekday <= 7; weekday++) {
            DayOfWeek day = new DayOfWeek();
            day.setDayOfWeek(weekday);
            day.setIsEnabled(weekday == weekdayOff ? 0 : 1);
            db.createDayForTime(day, id);
        }
        return time;
    }

    /** Gives the named time an end date of yesterday. */
    private void ended(List<Time> times, String name) {
        for (Time time : times) {
            if (time.getGUID().equals(name)) {
                MutableDateTime end = new MutableDateTime();
                end.addDays(-1);
                time.setEndDate(end);
                // The end date is written together with an enabled flag before the row is updated.
                time.setEndDateEnabled(DBConstants.ENABLED);
                db.updateTime(time);
            }
        }
    }

    private Time withDays(Time time) {
        time.setDayOfWeeks(db.getDaysForTime(time));
        return time;
    }

    private String shown(Calendar day) {
        return names(ReminderFilter.filterTimesForSelectedDate(day, db.getAllActiveTimes(), db));
    }

    private static String names(List<Time> times) {
        TreeSet<String> names = new TreeSet<>();
        for (Time time : times) names.add(time.getGUID());
        // The TreeSet removes duplicates and sorts the labels, and the list's toString gives "[a,
        // b]".
        return new ArrayList<>(names).toString();
    }
}

/*
 * Checks the app's alarm scheduling through Robolectric's shadow AlarmManager and
 * NotificationManager. Alarms are told apart by the intent each PendingIntent saved: dose alarms
 * carry a timeId extra, and the daily alarm targets ScheduleAllReceiver. Each test creates
 * reminders, fires alarms by sending their PendingIntents or taps buttons in the viewer and edit
 * screens, then reads back the scheduled alarms, the posted notifications and the adherence status
 * stored in ReminderSQLHelper. Because the real clock keeps running, expected dates are compared
 * with both the moment before and the moment after a step.
 */
package com.beltenex.wbmdrxreminders.receiver;

import static com.beltenex.wbmdrxreminders.ReminderTestSupport.createCustomReminder;
import static com.beltenex.wbmdrxreminders.ReminderTestSupport.idle;
import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.beltenex.wbmdrxreminders.activity.EditReminderActivity;
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity;
import com.beltenex.wbmdrxreminders.activity.ReminderViewerActivity;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

/** When the dose alarms ring, what they post, and how snoozing and switching a reminder off move them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmRulesTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    /**
     * The shadows of these two managers record every alarm set and every notification posted in
     * the test's application, which is what the lookups below search.
     */
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private ReminderSQLHelper db;

    @Before
    public void setUp() throws Exception {
        ReminderTestSupport.setUp();
        db = ReminderSQLHelper.getInstance(context);
    }

    @Test
    public void theMidnightRunRingsEachClockTimeOnceTodayAndASharedTimeOpensTheDaysList() throws Exception {
        // Days are read before and after each step: a run across midnight may see either.
        Calendar created = Calendar.getInstance();
        createCustomReminder("Aspirin", "81", 8, 0);
        createCustomReminder("Lisinopril", "10", 8, 0);
        createCustomReminder("Metformin", "500", 20, 30);

        // The daily alarm (set with the first reminder) is due at 00:00:10 tomorrow; it sets the day's alarms again.
        ScheduledAlarm daily = dailyAlarm();
        // %tF %<tT renders the trigger time as yyyy-MM-dd HH:mm:ss in the default time zone, %<
        // reusing the same argument; a run on the 14th of a month expects the 15th at 00:00:10.
        String dailyAt = String.format("%tF %<tT", daily.triggerAtTime);
        // Either day passes: if the clock crosses midnight between reading created and this check,
        // the day after moves by one.
        assertTrue(dailyAt, dailyAt.equals(String.format("%tF 00:00:10", dayAfter(created)))
                || dailyAt.equals(String.format("%tF 00:00:10", dayAfter(Calendar.getInstance()))));
        // By then the day's alarms have rung and are gone; the run sets the next daily alarm last.
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) alarms.cancel(alarm.operation);
        // run is read just before the daily alarm is sent, so the dose alarms it sets are due on
        // run's date or, across midnight, on the date read afterwards.
        Calendar run = Calendar.getInstance();
        // Sending the PendingIntent delivers its broadcast as if the alarm had gone off.
        daily.operation.send();
        // Three reminders share two clock times, so exactly two dose alarms are expected, and the
        // daily alarm being back shows the run finished.
        waitUntil(() -> doseAlarms().size() == 2 && dailyAlarm() != null);

        // One alarm a clock time, each due today at its hour.
        TreeSet<String> due = new TreeSet<>();
        for (ScheduledAlarm alarm : doseAlarms()) due.add(String.format("%tF %<tR", alarm.triggerAtTime));
        String dueDays = due.toString();
        assertTrue(dueDays, dueDays.equals(String.format("[%tF 08:00, %<tF 20:30]", run))
                || dueDays.equals(String.format("[%tF 08:00, %<tF 20:30]", Calendar.getInstance())));

        // 8:00 is two reminders' time: its notice names the time and opens the day's list.
        ScheduledAlarm eight = null;
        // %tR is HH:mm; the last alarm at 08:00 is kept, and none leaves eight null.
        for (ScheduledAlarm alarm : doseAlarms()) if (String.format("%tR", alarm.triggerAtTime).equals("08:00")) eight = alarm;
        eight.operation.send();
        idle(100);
        // The notification id comes from the extra the alarm's intent carries, -1 when absent.
        int id = shadowOf(eight.operation).getSavedIntent().getIntExtra("notification_id", -1);
        Notification notice = shadowOf(notifications).getNotification(id);
        // For the shared time the title names the time in 12-hour form, 8:00 AM, rather than a
        // drug.
        assertEquals("Medication Reminders: 8:00 AM", shadowOf(notice).getContentTitle().toString());
        // The notice opens ReminderMainActivity, the day's list, and not the viewer of a single
        // reminder.
        assertEquals(ReminderMainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aSnoozedDoseRingsAgainAfterTheSnoozeMinutesAndIsDueAgain() throws Exception {
        // A dose at 0:00 is already past whenever the test runs during the day.
        Reminder aspirin = createCustomReminder("Aspirin", "81", 0, 0);
        Time time = db.getActiveTimesListForReminderId(aspirin).get(0);
        // For a time of a single reminder, its notification is posted under the time's id as an
        // int.
        int id = time.getTimeId().intValue();

        // The midnight dose rings; the user opens it from the notice and snoozes it.
        alarmFor(time).operation.send();
        idle(100);
        Notification notice = shadowOf(notifications).getNotification(id);
        ReminderViewerActivity viewer = Robolectric.buildActivity(ReminderViewerActivity.class,
                shadowOf(notice.contentIntent).getSavedIntent()).setup().get();
        idle(100);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.snooze_button).getVisibility());
        // before and after bracket the tap, so the snoozed trigger must lie in a window: with
        // before 1,000,000 ms and after 1,000,250 ms it must be between 1,900,000 and 1,900,250.
        long before = System.currentTimeMillis();
        viewer.findViewById(R.id.snooze_button).performClick();
        idle(100);
        long after = System.currentTimeMillis();
        // Adherence status reads 3 after the snooze and 2 again once the snoozed alarm rings.
        assertEquals(3, todaysStatus(time));
        // The snooze also removes the posted notification.
        assertNull(shadowOf(notifications).getNotification(id));

        // The alarm comes back 15 minutes on (the default snooze), and ringing makes the dose due again.
        ScheduledAlarm snoozed = alarmFor(time);
        assertTrue(snoozed.triggerAtTime >= before + 15 * 60_000L && snoozed.triggerAtTime <= after + 15 * 60_000L);
        snoozed.operation.send();
        idle(100);
        assertEquals(2, todaysStatus(time));
        assertNotNull(shadowOf(notifications).getNotification(id));
    }

    @Test
    public void aReminderSwitchedOffInTheEditScreenLosesItsAlarmAndTheOthersKeepTheirs() {
        Reminder aspirin = createCustomReminder("Aspirin", "81", 8, 0);
        Reminder lisinopril = createCustomReminder("Lisinopril", "10", 20, 30);
        Time aspirinTime = db.getActiveTimesListForReminderId(aspirin).get(0);
        Time lisinoprilTime = db.getActiveTimesListForReminderId(lisinopril).get(0);
        // alarmFor fails with the time id when no alarm exists, while findAlarm returns null and
        // is used below to assert an absence.
        assertNotNull(alarmFor(aspirinTime));

        EditReminderActivity edit = openEditScreen(aspirin);
        ((Switch) edit.findViewById(R.id.switch_reminder_enabled)).setChecked(false);
        edit.findViewById(R.id.add_med_reminder_done_button).performClick();
        idle(100);

        assertTrue(edit.isFinishing());
        // The switch's off state is saved as enabled 0 on the reminder row.
        assertEquals(0, db.getReminderByReminderId(aspirin.getId()).getEnabled());
        assertNull(findAlarm(aspirinTime));
        // Only the switched-off reminder's alarm is cancelled; the other, keyed by its own timeId,
        // stays.
        assertNotNull(alarmFor(lisinoprilTime));
    }

    @Test
    public void aTimeAddedInTheEditScreenForOtherDaysLeavesTodaysAlarmInPlace() {
        Reminder aspirin = createCustomReminder("Aspirin", "81", 8, 0);
        Time eight = db.getActiveTimesListForReminderId(aspirin).get(0);
        assertNotNull(alarmFor(eight));

        // A second time, 20:30 on every day but today, added as the last time of the edit screen.
        EditReminderActivity edit = openEditScreen(aspirin);
        edit.findViewById(R.id.add_another_time).performClick();
        idle(100);
        // The add-time tap shows a DialogFragment under the tag "days", holding the day list, time
        // picker and done button used below.
        DialogFragment sheet = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("days");
        RecyclerView days = sheet.getDialog().findViewById(R.id.day_recycler);
        days.measure(0, 0);
        // Laying the day list out in a 2000 by 200 area makes all day rows children; the row
        // tapped is DAY_OF_WEEK - 1, so a Wednesday, 4, taps child 3.
        days.layout(0, 0, 2000, 200);
        days.getChildAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1).performClick();
        idle(100);
        TimePicker picker = sheet.getDialog().findViewById(R.id.time_picker_reminder);
        // setHour and setMinute set the picker to 20:30 in 24-hour values.
        picker.setHour(20);
        picker.setMinute(30);
        sheet.getDialog().findViewById(R.id.done_button_time).performClick();
        idle(100);
        edit.findViewById(R.id.add_med_reminder_done_button).performClick();
        idle(100);

        assertTrue(edit.isFinishing());
        // Aspirin now has two active times, yet the 8:00 alarm found by its timeId is still
        // scheduled.
        assertEquals(2, db.getActiveTimesListForReminderId(aspirin).size());
        assertNotNull(alarmFor(eight));
    }

    /** The edit screen of a reminder, opened as the viewer opens it. */
    private EditReminderActivity openEditScreen(Reminder reminder) {
        // reminderId and drugId come from the reminder passed in, isCreate is false and
        // selectedDate is the current time.
        Intent toEdit = new Intent(context, EditReminderActivity.class).putExtra("isFromProfile", false)
                .putExtra("selectedDate", System.currentTimeMillis()).putExtra("drugId", reminder.getDrugId())
                .putExtra("reminderId", reminder.getId()).putExtra("isCreate", false);
        EditReminderActivity edit = Robolectric.buildActivity(EditReminderActivity.class, toEdit).setup().get();
        idle(100);
        return edit;
    }

    private static Calendar dayAfter(Calendar day) {
        // Cloning leaves the caller's calendar unchanged; adding to DAY_OF_YEAR rolls over month
        // and year, so 31 December gives 1 January.
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DAY_OF_YEAR, 1);
        return next;
    }

    private List<ScheduledAlarm> doseAlarms() {
        List<ScheduledAlarm> doses = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Only intents with a timeId extra count as dose alarms, which leaves out the daily
            // alarm.
            if (shadowOf(alarm.operation).getSavedIntent().hasExtra("timeId")) doses.add(alarm);
        }
        return doses;
    }

    private ScheduledAlarm dailyAlarm() {
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // getComponent is read without a null check, so each scheduled intent here must name
            // an explicit component.
            if (ScheduleAllReceiver.class.getName().equals(intent.getComponent().getClassName())) return alarm;
        }
        return null;
    }

    private ScheduledAlarm findAlarm(Time time) {
        for (ScheduledAlarm alarm : doseAlarms()) {
            // -1 is the default when the extra is absent; getTimeId is unboxed for the comparison
            // with the long extra.
            if (shadowOf(alarm.operation).getSavedIntent().getLongExtra("timeId", -1) == time.getTimeId()) return alarm;
        }
        return null;
    }

    private ScheduledAlarm alarmFor(Time time) {
        ScheduledAlarm alarm = findAlarm(time);
        assertNotNull("no alarm for time " + time.getTimeId(), alarm);
        return alarm;
    }

    private int todaysStatus(Time time) {
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The adherence row is found by the time's id, the id of that time's day row for today's
        // weekday, and today's date.
        return db.getAdherenceForDate(time.getTimeId(), db.getDayForTime(time.getTimeId(), weekday).getId(), new DateTime()).getStatus();
    }
}

/*
 * Tests the dose alarm path end to end: scheduling after boot, the due notification, and logging
 * the dose. The boot test cancels all alarms, sends the boot broadcast and waits until three are
 * set again. It fires the two dose alarms, reads the notices posted under each timeId, and opens
 * each notice's intent to take or skip the dose. The result is then checked in the adherence
 * table. Status 1 is recorded for taken and 0 for skipped. A second test logs a skip by dismissing
 * the notice. The helpers share the alarm manager field and read today's adherence through the
 * weekday's day row.
 */
package com.beltenex.wbmdrxreminders.receiver;

import static com.beltenex.wbmdrxreminders.ReminderTestSupport.createCustomReminder;
import static com.beltenex.wbmdrxreminders.ReminderTestSupport.idle;
import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.beltenex.wbmdrxreminders.activity.ReminderViewerActivity;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.Adherence;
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
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/** Dose alarms: re-armed after a reboot, a due alarm posts its notification, and the dose is logged from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoseAlarmTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The alarm manager is shared by the test and alarmFor, which both search its scheduled
     * alarms.
     */
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void setUp() throws Exception {
        // The shared support setup runs before any reminder is created.
        ReminderTestSupport.setUp();
    }

    @Test
    public void afterABootTheAlarmsComeBackAndADueOnePostsTheDoseToTakeOrSkip() throws Exception {
        Reminder aspirin = createCustomReminder("Aspirin", "81", 8, 0);
        Reminder lisinopril = createCustomReminder("Lisinopril", "10", 20, 30);

        // A reboot clears the alarms; the boot broadcast sets each of today's times again, and the
        // next day's rescheduling.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        // The package is set so the boot broadcast reaches this app's own receivers.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        // Three alarms means the two dose times plus the one for the next day's rescheduling.
        // waitUntil polls, because the receiver may finish its work later.
        waitUntil(() -> shadowOf(alarms).getScheduledAlarms().size() == 3);

        ReminderSQLHelper db = ReminderSQLHelper.getInstance(context);
        Time aspirinTime = db.getActiveTimesListForReminderId(aspirin).get(0);
        Time lisinoprilTime = db.getActiveTimesListForReminderId(lisinopril).get(0);
        // Alarms are found by the timeId in their saved intent, not by their order, which can
        // differ after rescheduling.
        PendingIntent aspirinAlarm = alarmFor(aspirinTime);
        PendingIntent lisinoprilAlarm = alarmFor(lisinoprilTime);

        // The alarms go off: each posts its notification.
        aspirinAlarm.send();
        lisinoprilAlarm.send();
        idle(100);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notice is posted under its time's id as an int, so each dose can be looked up on
        // its own.
        Notification aspirinNotice = shadowOf(notifications).getNotification(aspirinTime.getTimeId().intValue());
        assertEquals("Time to take: Aspirin", shadowOf(aspirinNotice).getContentText().toString());
        Notification lisinoprilNotice = shadowOf(notifications).getNotification(lisinoprilTime.getTimeId().intValue());
        assertEquals("Time to take: Lisinopril", shadowOf(lisinoprilNotice).getContentText().toString());

        // Tapping a notification opens the dose: aspirin taken, lisinopril skipped.
        ReminderViewerActivity aspirinScreen = open(aspirinNotice);
        aspirinScreen.findViewById(R.id.take_button).performClick();
        ReminderViewerActivity lisinoprilScreen = open(lisinoprilNotice);
        lisinoprilScreen.findViewById(R.id.skip_button).performClick();
        // Status 1 records the aspirin dose as taken, and 0 records the lisinopril dose as
        // skipped.
        assertEquals(1, todaysAdherence(db, aspirinTime).getStatus());
        assertEquals(0, todaysAdherence(db, lisinoprilTime).getStatus());

        // Opening tomorrow's dose by mistake offers nothing to log.
        Intent tomorrow = shadowOf(aspirinNotice.contentIntent).getSavedIntent()
                .putExtra("selectedDate", new DateTime().plusDays(1).getMillis());
        ReminderViewerActivity future = Robolectric.buildActivity(ReminderViewerActivity.class, tomorrow).setup().get();
        assertEquals(View.GONE, future.findViewById(R.id.button_layout).getVisibility());
        // The adherence lookup uses tomorrow's weekday to find the day row and tomorrow's date,
        // and must find no entry.
        assertNull(db.getAdherenceForDate(aspirinTime.getTimeId(), db.getDayForTime(aspirinTime.getTimeId(),
                new DateTime().plusDays(1).toCalendar(null).get(java.util.Calendar.DAY_OF_WEEK)).getId(), new DateTime().plusDays(1)));
    }

    @Test
    public void dismissingTheDoseNoticeLogsTheDoseSkipped() throws Exception {
        Reminder aspirin = createCustomReminder("Aspirin", "81", 8, 0);
        ReminderSQLHelper db = ReminderSQLHelper.getInstance(context);
        Time time = db.getActiveTimesListForReminderId(aspirin).get(0);
        // The dismissal broadcast carries the same drugId and timeId extras a notice would. The
        // dose should be logged as skipped, status 0.
        context.sendBroadcast(new Intent(context, NotificationDismissedReceiver.class)
                .putExtra("drugId", aspirin.getDrugId()).putExtra("timeId", time.getTimeId()));
        idle(100);
        Adherence skipped = todaysAdherence(db, time);
        assertNotNull(skipped);
        assertEquals(0, skipped.getStatus());
    }

    /**
     * Returns the first alarm whose saved intent carries this timeId. The request codes of the
     * alarms that did not match are collected only so a failure message can list them.
     */
    private PendingIntent alarmFor(Time time) {
        List<Integer> requestCodes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getLongExtra("timeId", -1) == time.getTimeId()) return alarm.operation;
            requestCodes.add(shadowOf(alarm.operation).getRequestCode());
        }
        throw new AssertionError("no alarm for time " + time.getTimeId() + " among " + requestCodes);
    }

    /**
     * Starts the dose screen from the intent a tap on the notice would send, then idles so the
     * screen has loaded before its buttons are used.
     */
    private static ReminderViewerActivity open(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        ReminderViewerActivity screen = Robolectric.buildActivity(ReminderViewerActivity.class, intent).setup().get();
        idle(100);
        return screen;
    }

    /**
     * Uses today's weekday from the default Calendar to find the day row for this time, then
     * returns that row's adherence for the current date. It returns null when nothing has been
     * logged yet.
     */
    private static Adherence todaysAdherence(ReminderSQLHelper db, Time time) {
        int weekday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        return db.getAdherenceForDate(time.getTimeId(), db.getDayForTime(time.getTimeId(), weekday).getId(), new DateTime());
    }
}

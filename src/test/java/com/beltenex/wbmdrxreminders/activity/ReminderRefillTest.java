/*
 * Covers the refill side of a medication reminder: the pill count kept in the database, and the
 * refill settings screen. The main test arms a reminder's refill settings, fires its dose alarm to
 * get the intent its notification opens, and then opens that dose screen again and again. Each
 * take, skip or refill is checked against the stored pill count. The setup must run before the
 * doseIntent field is filled, and the field must be filled before openDose is used. The other
 * tests open ReminderRefillActivity directly with a RefillReminder extra and read its fields back.
 */
package com.beltenex.wbmdrxreminders.activity;

import static com.beltenex.wbmdrxreminders.ReminderTestSupport.createCustomReminder;
import static com.beltenex.wbmdrxreminders.ReminderTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.google.android.material.textfield.TextInputLayout;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The pill count of a reminder with a refill: each dose taken counts it down, and at the threshold the dose asks for a refill. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderRefillTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();
    private ReminderSQLHelper db;
    /**
     * The intent behind the dose notification. notifiedDose fills it, and openDose reuses it to
     * reopen the same dose.
     */
    private Intent doseIntent;

    @Before
    public void setUp() throws Exception {
        // The shared support setup runs before the database helper is fetched, so the helper and
        // any reminders created afterwards use the state it prepares.
        ReminderTestSupport.setUp();
        db = ReminderSQLHelper.getInstance(context);
    }

    @Test
    public void takingADoseCountsThePillsDownAndAtTheThresholdAsksForARefill() throws Exception {
        // The first numbers are the pills per dose, the remaining count and the threshold. With 2
        // pills a dose, 7 left and a threshold of 5, one take lands exactly on the threshold.
        Reminder aspirin = createCustomReminder("Aspirin", "81", 0, 0);
        // Two pills a dose, 7 left, a reminder to refill at 5.
        RefillReminder refill = db.getRefillReminder(aspirin.getId());
        // The refill is switched on with the value 1 and stored through updateRefillReminder
        // before the dose alarm fires, so the dose flow reads these values.
        refill.setRefillReminderIsSet(1);
        refill.setPillsPerBottle(30);
        refill.setPillsTakenPerDose(2);
        refill.setSendReminderAt(5);
        refill.setPillsRemaining(7);
        db.updateRefillReminder(refill);
        Time time = db.getActiveTimesListForReminderId(aspirin).get(0);
        doseIntent = notifiedDose(time);

        // Taken: 5 left, the refill alert comes up; later.
        ReminderViewerActivity viewer = openDose();
        assertEquals("7 pills remaining", ((TextView) viewer.findViewById(R.id.drug_status_text)).getText().toString());
        // Taking the dose counts 7 down by 2 to 5. That meets the threshold of 5, so a refill
        // alert is expected.
        viewer.findViewById(R.id.take_button).performClick();
        idle(100);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The negative button declines the refill. The viewer finishes and the count stays at 5.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(viewer.isFinishing());
        assertEquals(5, pillsLeft(aspirin));

        // Changed to skipped: the dose goes back in the bottle, and no alert.
        ShadowDialog.reset();
        viewer = openDose();
        assertEquals("5 pills remaining", ((TextView) viewer.findViewById(R.id.drug_status_text)).getText().toString());
        // Changing the same dose to skipped returns its 2 pills, so the count goes from 5 to 7.
        // That is above the threshold, so no alert comes up.
        viewer.findViewById(R.id.skip_button).performClick();
        idle(100);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(7, pillsLeft(aspirin));

        // Taken again, and refilled now: a full bottle is added to what is left.
        viewer = openDose();
        // Taking the dose again brings 7 down to 5 and raises the alert. Accepting the refill adds
        // the 30-pill bottle, so 5 plus 30 gives 35.
        viewer.findViewById(R.id.take_button).performClick();
        idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(35, pillsLeft(aspirin));
    }

    @Test
    public void resetToDefaultsShowsThirtyPillsRemaining() {
        RefillReminder refill = new RefillReminder();
        refill.setPillsRemaining(7);
        Intent intent = new Intent(context, ReminderRefillActivity.class)
                .putExtra("refillReminder", refill).putExtra("wasRefillSet", true);
        ReminderRefillActivity screen = Robolectric.buildActivity(ReminderRefillActivity.class, intent).setup().get();
        TextView remaining = screen.findViewById(R.id.pills_remaining_text);
        assertEquals("7", remaining.getText().toString());
        screen.findViewById(R.id.reset_to_defaults_layout).performClick();
        assertEquals("30", remaining.getText().toString());
    }

    @Test
    public void anExistingRefillShowsItsSendReminderAtCount() {
        RefillReminder refill = new RefillReminder();
        refill.setSendReminderAt(8);
        Intent intent = new Intent(context, ReminderRefillActivity.class)
                .putExtra("refillReminder", refill).putExtra("wasRefillSet", true);
        ReminderRefillActivity screen = Robolectric.buildActivity(ReminderRefillActivity.class, intent).setup().get();
        assertEquals("8", ((TextView) screen.findViewById(R.id.send_reminder_at_text)).getText().toString());
    }

    @Test
    public void aDayTypedInThePickerBehindUtcShowsAsThatDay() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // The original default zone is saved first and restored in the finally block, so a failure
        // here cannot leave later tests running in New York time.
        try {
            Intent intent = new Intent(context, ReminderRefillActivity.class)
                    .putExtra("refillReminder", new RefillReminder());
            ReminderRefillActivity screen = Robolectric.buildActivity(ReminderRefillActivity.class, intent).setup().get();
            View dateTop = screen.findViewById(R.id.date_top);
            dateTop.findViewById(R.id.end_date_layout).performClick();
            idle(100);
            View picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("datePicker"))
                    .requireDialog().getWindow().getDecorView();
            // The header toggle switches the picker from the calendar to text entry, so a date can
            // be typed into its input field.
            picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
            idle(100);
            ((TextInputLayout) picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date))
                    .getEditText().setText("03/15/2024");
            picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
            idle(100);
            // The end date must show the same day that was typed, not the day before.
            assertEquals("March 15, 2024", ((TextView) dateTop.findViewById(R.id.end_date_time)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The dose's alarm rings; the intent its notice opens. */
    private Intent notifiedDose(Time time) throws Exception {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getLongExtra("timeId", -1) == time.getTimeId()) {
                alarm.operation.send();
                idle(100);
            }
        }
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent tap = shadowOf(notifications).getNotification(time.getTimeId().intValue()).contentIntent;
        return shadowOf(tap).getSavedIntent();
    }

    /**
     * Builds a new viewer from the stored doseIntent each time, then idles briefly so its startup
     * work completes before the screen is read.
     */
    private ReminderViewerActivity openDose() {
        ReminderViewerActivity viewer = Robolectric.buildActivity(ReminderViewerActivity.class, doseIntent).setup().get();
        idle(100);
        return viewer;
    }

    /**
     * Reads the count back from the database rather than from the screen, so the check covers what
     * was stored.
     */
    private int pillsLeft(Reminder reminder) {
        return db.getRefillReminder(reminder.getId()).getPillsRemaining();
    }
}

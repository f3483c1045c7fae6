/*
 * Shared setup and UI drivers for the reminder tests. setUp must run before each test: it clears
 * the singleton fields of the database and store helpers, allows exact alarms, sets the framework
 * clock to real time and registers Picasso's provider. The drivers open CustomizeReminderActivity
 * for a drug typed by hand, open and fill the time sheet, and save. After each step they idle the
 * main looper for 100 ms so posted work and dialog transactions run. createCustomReminder chains
 * these steps and reads the saved row back by drug name.
 */
package com.beltenex.wbmdrxreminders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.reminder.PapiRepositoryMR;
import beltenex.com.papixinteractionmodule.reminder.PapiXMrToSqlHelper;
import com.beltenex.wbmdrxreminders.activity.CustomizeReminderActivity;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.squareup.picasso.PicassoProvider;
import com.welrafen.wbmddrugscommons.model.Drug;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/**
 * Helpers for the reminder tests: what the device would give (exact alarms allowed, Picasso's
 * context from its provider) and the add screen driven as a user drives it.
 */
public final class ReminderTestSupport {

    private ReminderTestSupport() {
    }

    public static void setUp() throws Exception {
        // The app keeps its databases and the store's clients as process-wide instances; each test
        // is a fresh install with its own server, so they start again.
        for (Class<?> single : new Class<?>[] {ReminderSQLHelper.class, PapixDbHelper.class, PapiXMrToSqlHelper.class, PapiRepositoryMR.class}) {
            for (Field field : single.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == single) {
                    // The fields are private, so access is opened before writing null to them.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Without this the shadow alarm manager reports that exact alarms cannot be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The framework's clock (DateUtils.isToday reads it) shows today's date, as a device's does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Creates Picasso's provider under this authority, so Picasso has a context before any
        // image load.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.beltenex.android.com.squareup.picasso");
    }

    /** Runs what is due on the main thread, delayed work included up to the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The add screen for a drug typed by hand, started as the drug search starts it. */
    public static CustomizeReminderActivity openAddScreenForCustomDrug(String drugName) {
        Drug drug = new Drug();
        drug.setDrugName(drugName);
        // The drug, the selected day as epoch milliseconds, and the hand-typed flag are passed
        // under the keys the add screen reads.
        Intent intent = new Intent().putExtra("intentDrug", (Serializable) drug)
                .putExtra("selectedDate", System.currentTimeMillis()).putExtra("isCustomDrug", true);
        // The component is named by package and class, so the intent resolves to the add screen.
        intent.setClassName("com.beltenex.android", CustomizeReminderActivity.class.getName());
        CustomizeReminderActivity screen = Robolectric.buildActivity(CustomizeReminderActivity.class, intent).setup().get();
        idle(100);
        return screen;
    }

    /** Opens the time sheet from the given row of the time list (or from "add another time" when row < 0). */
    public static DialogFragment openTimeSheet(CustomizeReminderActivity screen, int row) {
        if (row < 0) {
            screen.findViewById(R.id.add_another_time).performClick();
        } else {
            RecyclerView times = screen.findViewById(R.id.time_list);
            // The time list needs a measure and layout pass before getChildAt(row) returns a row
            // to click.
            times.measure(0, 0);
            times.layout(0, 0, 1000, 2000);
            times.getChildAt(row).performClick();
        }
        idle(100);
        // Both paths must show the sheet under tag "days"; if neither did, assertNotNull fails the
        // test.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("days");
        assertNotNull(sheet);
        return sheet;
    }

    /** Sets the sheet's time and taps done. */
    public static void setTime(DialogFragment sheet, int hour, int minute) {
        TimePicker picker = sheet.getDialog().findViewById(R.id.time_picker_reminder);
        picker.setHour(hour);
        picker.setMinute(minute);
        // Done commits the picker's hour and minute, and the idle lets the sheet close and the
        // screen update.
        sheet.getDialog().findViewById(R.id.done_button_time).performClick();
        idle(100);
    }

    /** Saves a reminder for a drug typed by hand, with its dosage and one daily time; returns it. */
    public static Reminder createCustomReminder(String drugName, String dosage, int hour, int minute) {
        CustomizeReminderActivity screen = openAddScreenForCustomDrug(drugName);
        EditText dosageField = screen.findViewById(R.id.dosage_custom_edit_text);
        dosageField.setText(dosage);
        idle(100);
        setTime(openTimeSheet(screen, 0), hour, minute);
        View done = screen.findViewById(R.id.add_med_reminder_done_button);
        done.performClick();
        idle(100);
        // Returns the first active reminder with exactly this name. If none matches, the
        // AssertionError fails the calling test.
        for (Reminder reminder : ReminderSQLHelper.getInstance(screen).getAllActiveReminders()) {
            if (reminder.getDrugName().equals(drugName)) {
                return reminder;
            }
        }
        throw new AssertionError(drugName + " was not saved");
    }
}

/*
 * Walks the whole creation path with Robolectric, building each next activity from the intent the
 * previous one recorded. ReminderMainActivity's create button starts DrugSearchActivity, and
 * typing "ibu" then tapping the first result starts CustomizeReminderActivity. On the add screen
 * the test checks the missing-dosage refusal, picks a dosage from the monograph list, sets two
 * times with different days and turns refill on, then saves. The saved state is read back from
 * ReminderSQLHelper: times are rendered as hour:minute plus enabled day numbers, then the day
 * filter and the alarm manager are checked.
 */
package com.beltenex.wbmdrxreminders.activity;

import static com.beltenex.wbmdrxreminders.ReminderTestSupport.idle;
import static com.beltenex.wbmdrxreminders.ReminderTestSupport.openTimeSheet;
import static com.beltenex.wbmdrxreminders.ReminderTestSupport.setTime;
import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Creating a reminder: from the reminders screen to the drug search, then the add screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderCreateTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // Resets singletons and device settings; it must come before any database access in the
        // test.
        ReminderTestSupport.setUp();
    }

    @Test
    public void aDrugFromTheSearchIsSavedWithItsDosageTimesDaysAndRefill() throws Exception {
        ReminderMainActivity main = Robolectric.buildActivity(ReminderMainActivity.class).setup().get();
        main.findViewById(R.id.main_create_reminder_layout).performClick();
        // The create button only records a started intent; the search screen is built from it by
        // hand below.
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        assertEquals(DrugSearchActivity.class.getName(), toSearch.getComponent().getClassName());

        DrugSearchActivity search = Robolectric.buildActivity(DrugSearchActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.toolbar_search_edittext)).setText("ibu");
        idle(100);
        RecyclerView drugs = search.findViewById(com.beltenex.wbmddrugviewer.R.id.recycler_view);
        // The adapter may be null until the first results arrive, so both conditions are checked.
        waitUntil(() -> drugs.getAdapter() != null && drugs.getAdapter().getItemCount() > 0);
        drugs.measure(0, 0);
        drugs.layout(0, 0, 1000, 2000);
        drugs.getChildAt(0).performClick();
        Intent toAdd = shadowOf(search).getNextStartedActivity();

        CustomizeReminderActivity add = Robolectric.buildActivity(CustomizeReminderActivity.class, toAdd).setup().get();
        assertEquals("ibuprofen", ((TextView) add.findViewById(R.id.drug_name_text)).getText().toString());
        // Done before a dosage is chosen: the screen asks for one and saves nothing.
        add.findViewById(R.id.add_med_reminder_done_button).performClick();
        assertEquals(context.getString(R.string.toast_missing_dosage), ShadowToast.getTextOfLatestToast());
        // The refused save wrote nothing, so the active reminders list is still empty.
        assertTrue(ReminderSQLHelper.getInstance(context).getAllActiveReminders().isEmpty());

        // The dosage list comes from the drug's monograph.
        add.findViewById(R.id.builder_dosage_picker_view).performClick();
        idle(100);
        DialogFragment dosages = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("dosageDialog");
        RecyclerView dosageList = dosages.getDialog().findViewById(R.id.dosage_list);
        // This drug's monograph yields two dosages; rows are read only after both arrive.
        waitUntil(() -> dosageList.getAdapter().getItemCount() == 2);
        // The sheet shows its list and custom dosage row, not the older dialog's field, unit and buttons.
        assertTrue(dosages.getDialog().findViewById(R.id.enter_custom_dosage_text).isShown());
        for (int unused : new int[]{R.id.dosage_custom_edit_text, R.id.dosage_spinner_unit_picker,
                R.id.dosage_cancel_button, R.id.dosage_done_button}) {
            assertFalse(dosages.getDialog().findViewById(unused).isShown());
        }
        dosageList.measure(0, 0);
        dosageList.layout(0, 0, 1000, 2000);
        // Second row, the 400 mg entry, which the screen's dosage value then shows.
        dosageList.getChildAt(1).performClick();
        idle(100);
        assertEquals("400 mg", ((TextView) add.findViewById(R.id.dosage_value)).getText().toString());

        // Two times: the first at 8:00 every day, the second at 20:30 on weekdays only.
        setTime(openTimeSheet(add, 0), 8, 0);
        DialogFragment second = openTimeSheet(add, -1);
        RecyclerView days = second.getDialog().findViewById(R.id.day_recycler);
        days.measure(0, 0);
        // Laid out 2000 pixels wide so all seven day rows are children. Tapping children 0 and 6
        // turns days 1 and 7 off, leaving "23456" for the saved time.
        days.layout(0, 0, 2000, 200);
        days.getChildAt(0).performClick();
        days.getChildAt(6).performClick();
        setTime(second, 20, 30);

        // Refill: on, through the additional options.
        add.findViewById(R.id.additional_options_layout).performClick();
        idle(100);
        ((Switch) add.findViewById(R.id.refill_switch)).setChecked(true);
        // Back returns from the options to the add screen before done is tapped.
        add.onBackPressed();
        idle(100);

        add.findViewById(R.id.add_med_reminder_done_button).performClick();
        idle(100);
        // The add screen finishes only after a successful save.
        assertTrue(add.isFinishing());

        ReminderSQLHelper db = ReminderSQLHelper.getInstance(context);
        List<Reminder> saved = db.getAllActiveReminders();
        assertEquals(1, saved.size());
        Reminder reminder = saved.get(0);
        assertEquals("ibuprofen", reminder.getDrugName());
        assertEquals("FDB_1001", reminder.getDrugId());
        assertEquals("400 mg", reminder.getDosage());
        List<Time> times = db.getActiveTimesListForReminderId(reminder);
        assertEquals(2, times.size());
        List<String> shown = new ArrayList<>();
        for (Time time : times) {
            // Hour and minutes are not zero-padded, so 8:00 every day renders as "8:0 1234567".
            shown.add(time.getHour() + ":" + time.getMinutes() + " " + enabledDays(time.getDayOfWeeks()));
        }
        // contains is used so the check does not depend on the order the database returns the
        // times in.
        assertTrue(shown.toString(), shown.contains("8:0 1234567"));
        assertTrue(shown.toString(), shown.contains("20:30 23456"));
        RefillReminder refill = db.getRefillReminder(reminder.getId());
        assertEquals(1, refill.getRefillReminderIsSet());

        // The reminders screen lists both times for a weekday, and the day's alarms are set.
        Calendar monday = Calendar.getInstance();
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) monday.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(2, com.beltenex.wbmdrxreminders.util.ReminderFilter.filterTimesForSelectedDate(monday, db.getAllActiveTimes(), db).size());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // At least one alarm was scheduled for the saved times.
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    /**
     * Concatenates the day numbers of the enabled days in list order, for example "23456".
     */
    private static String enabledDays(List<DayOfWeek> days) {
        StringBuilder enabled = new StringBuilder();
        for (DayOfWeek day : days) {
            if (day.isEnabledBool()) enabled.append(day.getDayOfWeek());
        }
        return enabled.toString();
    }
}

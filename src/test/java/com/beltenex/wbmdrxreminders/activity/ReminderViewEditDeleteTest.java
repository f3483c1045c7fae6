/*
 * Creates two custom reminders at 8:00 and 20:30, then walks one of them through the screens in
 * the order a user would: the main list opens the viewer, the viewer's edit menu opens the edit
 * screen, and the viewer's delete menu asks for confirmation. Each screen is built by Robolectric
 * from the intent the previous screen started, so the steps must run in this order. The shared
 * ReminderSQLHelper is read after each step to check what was saved, and shownDosages reads the
 * dosage text from the laid-out list rows.
 */
package com.beltenex.wbmdrxreminders.activity;

import static com.beltenex.wbmdrxreminders.ReminderTestSupport.createCustomReminder;
import static com.beltenex.wbmdrxreminders.ReminderTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.Reminder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A reminder opened from the reminders screen, edited, then deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderViewEditDeleteTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // Every test starts from this shared setup, which is where createCustomReminder and idle
        // also come from.
        ReminderTestSupport.setUp();
    }

    @Test
    public void aReminderIsOpenedFromTheListEditedAndDeleted() throws Exception {
        createCustomReminder("Aspirin", "81", 8, 0);
        createCustomReminder("Aspirin", "325", 20, 30);

        // setup() takes the activity through create, start and resume, so the list is bound to the
        // reminders before it is read.
        ReminderMainActivity main = Robolectric.buildActivity(ReminderMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.main_scheduled_list);
        // Rows are expected in the order the reminders were created, which here is also time
        // order, 8:00 before 20:30, and the app adds the " pill(s)" unit to the bare "81" and
        // "325" passed in.
        assertEquals(List.of("81 pill(s)", "325 pill(s)"), shownDosages(list));

        // The 8:00 dose opens in the viewer.
        list.getChildAt(0).performClick();
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // from the shadow and replayed by hand; its reminderId extra is reused below to read the
        // edited row.
        Intent toViewer = shadowOf(main).getNextStartedActivity();
        ReminderViewerActivity viewer = Robolectric.buildActivity(ReminderViewerActivity.class, toViewer).setup().get();
        idle(100);
        assertEquals("Aspirin", ((TextView) viewer.findViewById(R.id.drug_title)).getText().toString());

        // Edit: the dosage becomes 162.
        shadowOf(viewer).clickMenuItem(R.id.edit_button);
        Intent toEdit = shadowOf(viewer).getNextStartedActivity();
        EditReminderActivity edit = Robolectric.buildActivity(EditReminderActivity.class, toEdit).setup().get();
        idle(100);
        EditText dosage = edit.findViewById(R.id.dosage_custom_edit_text);
        // The field holds the stored dose without its unit, so the new value is typed the same
        // way, as "162".
        assertEquals("81", dosage.getText().toString());
        dosage.setText("162");
        idle(100);
        edit.findViewById(R.id.add_med_reminder_done_button).performClick();
        idle(100);
        // The done tap closes the edit screen; the result is then read from the database because
        // the viewer built earlier is never rebuilt.
        assertTrue(edit.isFinishing());
        ReminderSQLHelper db = ReminderSQLHelper.getInstance(context);
        // The id is the one the list put in the viewer's intent, so this reads the row that was
        // opened and edited.
        Reminder edited = db.getReminderByReminderId(toViewer.getLongExtra("reminderId", 0));
        assertEquals("162 pill(s)", edited.getDosage());

        // Delete tapped by mistake and cancelled in the dialog: nothing changes.
        shadowOf(viewer).clickMenuItem(R.id.delete_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        // Both reminders are still active after the dialog's negative button is tapped.
        assertEquals(2, db.getAllActiveReminders().size());

        // Delete, confirmed in the dialog: the reminder leaves the list, the other stays.
        shadowOf(viewer).clickMenuItem(R.id.delete_button);
        // getLatestDialog returns the newest dialog, so this is the one opened by the second
        // delete tap, not the cancelled one.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(viewer.isFinishing());
        List<Reminder> left = db.getAllActiveReminders();
        assertEquals(1, left.size());
        assertEquals("325 pill(s)", left.get(0).getDosage());
        // A new main activity is built because the first one's list was bound before the delete.
        ReminderMainActivity again = Robolectric.buildActivity(ReminderMainActivity.class).setup().get();
        assertEquals(List.of("325 pill(s)"), shownDosages(again.findViewById(R.id.main_scheduled_list)));
    }

    private static List<String> shownDosages(RecyclerView list) {
        // Measuring and laying the list out in a 1000 by 4000 area makes the RecyclerView attach
        // its rows as children; only attached rows are counted, so without this the list would
        // read as empty.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> dosages = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            dosages.add(((TextView) list.getChildAt(i).findViewById(R.id.scheduled_drug_dosage)).getText().toString());
        }
        return dosages;
    }
}

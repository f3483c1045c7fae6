/*
 * Robolectric tests of ScreeningsProceduresActivity for a user whose guid is saved up front. One
 * test marks a screening done through the date picker, edits its date, then opens a second screen
 * to check that the server kept the change. The other repeats the marking after a recreate and
 * waits for the confirmation fragment. row() searches only the RecyclerView's attached children,
 * so the tall screen qualifier lets more rows be laid out and found.
 */
package com.beltenex.android.activity.healthtools.screenings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.AppStartTest;
import com.beltenex.android.R;
import com.beltenex.testing.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.util.List;

import beltenex.com.consumerauthentication.utils.SavedDataHandler;

/**
 * Screenings and procedures: the recommended ones from the server, one marked done on a date, its
 * date edited, both kept on the server for the signed-in user.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ScreeningsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The signed-in user's id, as sign-in stores it: the screenings are kept under it. */
    @Before
    public void signedIn() {
        SavedDataHandler.saveUserGuid(ApplicationProvider.getApplicationContext(), "guid-pat-reader");
    }

    @Test
    public void markAScreeningDoneThenEditItsDate() throws Exception {
        // No intent is given; the screen is built from its class alone.
        ScreeningsProceduresActivity screen = Robolectric.buildActivity(ScreeningsProceduresActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.active_screenings_recycler_view);
        // The rows come from the server, so the test waits for one of them before using the list.
        StandIn.waitUntil(() -> texts(list).contains("Blood pressure"));
        assertTrue(texts(list).contains("Cholesterol"));

        // Mark the first one done: the picker opens on today and allows no later day
        row(list, "Blood pressure").findViewById(R.id.mark_as_done_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // The picker's maximum date is no later than now, so future days cannot be picked.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // DatePicker months are zero-based, so 2 is the third month.
        picker.updateDate(2024, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row is looked up again on every check, because rebinding can replace the views the
        // previous lookup returned.
        StandIn.waitUntil(() -> row(list, "Blood pressure") != null
                && row(list, "Blood pressure").findViewById(R.id.date_completed_value) != null);
        String done = ((TextView) row(list, "Blood pressure").findViewById(R.id.date_completed_value)).getText().toString();
        assertTrue(done, done.contains("2024"));
        // A done row has no mark-as-done button, so findViewById returns null there.
        assertTrue(row(list, "Blood pressure").findViewById(R.id.mark_as_done_button) == null);

        // Edit its date: the row's Edit opens the picker on the stored date
        TextView edit = row(list, "Blood pressure").findViewById(R.id.edit_button);
        assertEquals("Edit", edit.getText().toString());
        edit.performClick();
        picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        assertEquals(2024, picker.getDatePicker().getYear());
        // The picker opens on the stored year and on the zero-based month 2 chosen above.
        assertEquals(2, picker.getDatePicker().getMonth());
        // Month 0 is the first month of the year.
        picker.updateDate(2025, 0, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitUntil(() -> ((TextView) row(list, "Blood pressure").findViewById(R.id.date_completed_value))
                .getText().toString().contains("2025"));

        // Opened again, the server still has it done, and the others still to do
        ScreeningsProceduresActivity again = Robolectric.buildActivity(ScreeningsProceduresActivity.class).setup().get();
        RecyclerView second = again.findViewById(R.id.active_screenings_recycler_view);
        StandIn.waitUntil(() -> texts(second).contains("Cholesterol"));
        StandIn.waitUntil(() -> row(second, "Blood pressure") != null);
        assertFalse(((TextView) row(second, "Blood pressure").findViewById(R.id.date_completed_value)).getText().toString().isEmpty());
    }

    @Test
    public void aScreeningMarkedDoneAfterARotationShowsItsConfirmation() throws Exception {
        ActivityController<ScreeningsProceduresActivity> controller =
                Robolectric.buildActivity(ScreeningsProceduresActivity.class).setup();
        StandIn.waitUntil(() -> texts(controller.get().findViewById(R.id.active_screenings_recycler_view)).contains("Blood pressure"));

        // The list that comes back from the rotation, with the view model kept over it.
        controller.recreate();
        Fragment restored = controller.get().getSupportFragmentManager().getFragments().get(0);
        // After the recreate, the list is taken from the restored fragment, the first in the new
        // activity's manager; any earlier reference belongs to the destroyed activity.
        RecyclerView list = restored.requireView().findViewById(R.id.active_screenings_recycler_view);
        StandIn.waitUntil(() -> row(list, "Blood pressure") != null);
        row(list, "Blood pressure").findViewById(R.id.mark_as_done_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(2024, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation is checked as a fragment tagged confirmDialogTag in the recreated
        // activity's manager.
        StandIn.waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("confirmDialogTag") != null);
    }

    /** The row whose title is the given text. */
    private static View row(RecyclerView list, String title) {
        // Only rows currently attached are searched; null means no such row is laid out, and
        // callers wait until one appears.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.screening_title);
            // contentEquals compares against the TextView's CharSequence without converting it,
            // and only an exact title matches.
            if (name != null && title.contentEquals(name.getText())) return child;
        }
        return null;
    }

    private static List<String> texts(View view) {
        return AppStartTest.texts(view);
    }
}

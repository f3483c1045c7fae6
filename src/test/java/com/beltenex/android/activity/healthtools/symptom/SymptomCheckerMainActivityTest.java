/*
 * Robolectric tests of SymptomCheckerMainActivity and the screens it leads to. bodyPartList saves
 * age and gender settings, builds the activity and switches it to the body-part list with the
 * toggle menu item. Clicking a part records an intent for SymptomListActivity, which the test
 * builds itself and waits on until its sticky list has items. A symptom click opens the question
 * dialog, whose index, total, title, choices and buttons the tests drive up to the results intent.
 * Another test feeds an OK result straight into onActivityResult.
 */
package com.beltenex.android.activity.healthtools.symptom;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.settings.Settings;
import com.beltenex.testing.AndroidSaxParsers;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The older symptom checker, opened as the health tools menu opens it once age and gender are set:
 * the body parts as a list, a part's symptoms from the symptom service, and a chosen symptom's
 * questions, whose answers lead to the results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SymptomCheckerMainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    @Test
    public void aBodyPartPickedFromTheListShowsItsSymptomsAndASymptomItsQuestions() throws Exception {
        SymptomCheckerMainActivity activity = bodyPartList();
        ListView parts = activity.findViewById(android.R.id.list);
        assertEquals("Head", ((com.beltenex.android.model.BodyPart) parts.getAdapter().getItem(0)).getLabel());
        // Position 1 is the second body part, after "Head", and its symptoms are expected to be
        // chest pain and cough.
        parts.performItemClick(null, 1, 1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SymptomListActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent without launching it, so the test builds the next
        // activity from that intent.
        SymptomListActivity symptoms = Robolectric.buildActivity(SymptomListActivity.class, next).setup().get();
        waitUntil(() -> {
            StickyListHeadersListView list = symptoms.findViewById(R.id.symptom_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListAdapter shown = ((StickyListHeadersListView) symptoms.findViewById(R.id.symptom_list)).getAdapter();
        assertEquals(2, shown.getCount());
        assertEquals("Chest pain", ((Symptom) shown.getItem(0)).getSymptomName());
        assertEquals("Cough", ((Symptom) shown.getItem(1)).getSymptomName());

        StickyListHeadersListView list = symptoms.findViewById(R.id.symptom_list);
        // Item clicks go to the ListView that the sticky-header list wraps; position 0 is "Chest
        // pain".
        list.getWrappedList().performItemClick(null, 0, 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog questions = ShadowDialog.getLatestDialog();
        assertEquals("What is the pain like?", ((TextView) questions.findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) questions.findViewById(R.id.index)).getText().toString());
        // An index of 1 out of 1 means there is only one question, which is why the action button
        // reads Finish.
        assertEquals("1", ((TextView) questions.findViewById(R.id.total)).getText().toString());
        ListView choices = questions.findViewById(R.id.dialog_list);
        assertEquals(3, choices.getAdapter().getCount());
        // The second of the three choices is picked; the results intent must carry it as selected
        // at index 1 of the first qualifier.
        choices.performItemClick(null, 1, 0);
        TextView finish = questions.findViewById(R.id.action_button);
        assertEquals("Finish", finish.getText().toString());
        finish.performClick();
        Intent results = shadowOf(symptoms).getNextStartedActivity();
        assertEquals(YourSymptomListActivity.class.getName(), results.getComponent().getClassName());
        // The answered symptom travels to the results screen as the Serializable extra "data".
        Symptom answered = (Symptom) results.getSerializableExtra("data");
        assertTrue(answered.getSymptomQualifierList().get(0).getQualList().get(1).isSelected());
    }

    @Test
    public void aQuestionDialogShowsTheQuestionOfItsChoicesAndStartsAgainAfterACancel() throws Exception {
        SymptomCheckerMainActivity activity = bodyPartList();
        ((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        SymptomListActivity symptoms = Robolectric.buildActivity(SymptomListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        StickyListHeadersListView list = symptoms.findViewById(R.id.symptom_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("Headache", ((Symptom) list.getAdapter().getItem(0)).getSymptomName());

        list.getWrappedList().performItemClick(null, 0, 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog questions = ShadowDialog.getLatestDialog();
        // The action button moves to the next question, and the previous button returns to
        // question 1.
        questions.findViewById(R.id.action_button).performClick();
        assertEquals("When does it start?", ((TextView) questions.findViewById(R.id.title)).getText().toString());
        questions.findViewById(R.id.previous_button).performClick();
        assertEquals("1", ((TextView) questions.findViewById(R.id.index)).getText().toString());
        assertEquals("How long have you had it?", ((TextView) questions.findViewById(R.id.title)).getText().toString());

        questions.findViewById(R.id.action_button).performClick();
        // The dialog is cancelled after moving past the first question, to show that reopening
        // does not resume from there.
        questions.cancel();
        waitUntil(() -> !questions.isShowing());
        list.getWrappedList().performItemClick(null, 0, 0);
        // The condition requires a different dialog instance from the cancelled one, so the old
        // dialog cannot satisfy it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != questions && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) again.findViewById(R.id.index)).getText().toString());
        assertEquals("How long have you had it?", ((TextView) again.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anOkFromTheSymptomsLeavesTheBodyPartListTheToggleShows() throws Exception {
        SymptomCheckerMainActivity activity = bodyPartList();
        // Request code 2 with RESULT_OK and no data is passed in directly; after idling, the
        // body-part list fragment must still be in body_fragment_frame.
        activity.onActivityResult(2, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.body_fragment_frame)
                instanceof SymptomCheckerBodyListFragment);
    }

    /** The symptom checker of a 34-year-old woman, switched to its list of body parts. */
    private static SymptomCheckerMainActivity bodyPartList() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Both settings are saved before the activity is built, so it opens with age and gender
        // already set.
        Settings.singleton(app).saveSetting("age", "34");
        Settings.singleton(app).saveSetting("gender", "F");
        SymptomCheckerMainActivity activity = Robolectric.buildActivity(SymptomCheckerMainActivity.class,
                new Intent(app, SymptomCheckerMainActivity.class)).setup().get();
        // The toggle item switches the screen to the list of body parts; the wait covers the list
        // view and its adapter appearing.
        shadowOf(activity).clickMenuItem(R.id.action_symptom_checker_mode_toggle);
        waitUntil(() -> activity.findViewById(android.R.id.list) != null
                && ((ListView) activity.findViewById(android.R.id.list)).getAdapter() != null);
        return activity;
    }
}

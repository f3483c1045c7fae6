/*
 * Robolectric tests that drive SymptomCheckerActivity through its ViewPager steps by clicking
 * Next: sex and age, then symptoms, then the main symptom and the pregnancy question, then
 * possible conditions. Other tests check single parts: the pager adapter, SymptomAdapter,
 * CurrentSymptomsFragment, BodyViewModel, BodyView and BodyViewNew. The helpers start the activity
 * with a "vid" extra and call idle after each click, so posted work runs before anything is
 * asserted. Symptoms are added in two ways: search runs the real SymptomCheckerSearchActivity from
 * the intent the activity started, while addFromSearch skips that screen and hands back a result
 * intent directly. Results are read back from SharedPreferencesManager and the SymptomData
 * singleton, and slow lists are polled with waitFor.
 */
package com.welrafen.wbmdsymptomchecker.activities;

import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.clickRow;
import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.idle;
import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.nextStarted;
import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.rowTexts;
import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.waitFor;
import static com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.adapters.SmartFragmentStatePagerAdapter;
import com.welrafen.wbmdsymptomchecker.adapters.SymptomAdapter;
import com.welrafen.wbmdsymptomchecker.customviews.BodyView;
import com.welrafen.wbmdsymptomchecker.customviews.BodyViewNew;
import com.welrafen.wbmdsymptomchecker.fragments.CurrentSymptomsFragment;
import com.welrafen.wbmdsymptomchecker.models.BodyAreaLayers;
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem;
import com.welrafen.wbmdsymptomchecker.models.LayerSvgData;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;
import com.welrafen.wbmdsymptomchecker.parsers.BodyPartsParser;
import com.welrafen.wbmdsymptomchecker.repository.local.SCRoomDatabase;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;
import com.welrafen.wbmdsymptomchecker.viewmodels.BodyViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The symptom checker's jobs from its own screen, as the home screen opens it, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SymptomCheckerActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The application context is used for preferences, intents and Room, none of which need an
     * activity.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void setsAgeSexAndPregnancy() {
        // No settings are saved first, unlike the later flow tests, so sex and age must be entered
        // on this page.
        SymptomCheckerActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.pager);
        EditText age = activity.findViewById(R.id.editText_age);

        // Sex is chosen first, so the age is the only thing that can fail the check.
        activity.findViewById(R.id.button_female).performClick();
        // An age of 0 is not an age: the step is not complete and Next stays on it.
        age.setText("0");
        next(activity);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.validation_sex_and_age), text(activity, R.id.tool_tip));

        age.setText("34");
        next(activity);
        assertEquals(1, pager.getCurrentItem());
        // Age and sex are stored only once Next passes the step. They are read back from shared
        // preferences.
        SymptomCheckerUsersSettings settings = SharedPreferencesManager.getUserSettings(context);
        assertEquals("female", settings.getGender());
        assertEquals(34, settings.getAge());

        // Page 1 needs at least one symptom before Next moves on.
        addFromSearch(activity, "dx_100", "fatigue");
        next(activity);
        assertEquals(2, pager.getCurrentItem());
        // Women of 12 to 54 are asked about pregnancy.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pregnant_wrapper).getVisibility());
        // isPregnant is a nullable Boolean: TRUE after Yes, null after a second tap on Yes, FALSE
        // after No.
        activity.findViewById(R.id.button_yes_pregnant).performClick();
        idle();
        assertEquals(Boolean.TRUE, SharedPreferencesManager.getUserSettings(context).isPregnant());
        // A second tap on the chosen answer takes it back.
        activity.findViewById(R.id.button_yes_pregnant).performClick();
        idle();
        // The result is null rather than FALSE, so "no answer" stays distinct from "not pregnant".
        assertNull(SharedPreferencesManager.getUserSettings(context).isPregnant());
        activity.findViewById(R.id.button_no_pregnant).performClick();
        idle();
        assertEquals(Boolean.FALSE, SharedPreferencesManager.getUserSettings(context).isPregnant());
    }

    @Test
    public void addsSymptomsFromSearchAndTakesRefinementAnswers() {
        // With settings already saved, the first Next passes page 0 straight away.
        SharedPreferencesManager.saveUserSettings(context, new SymptomCheckerUsersSettings("male", 40));
        SymptomCheckerActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.pager);
        next(activity);
        assertEquals(1, pager.getCurrentItem());
        // Next needs a symptom first.
        next(activity);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.validation_symptom_required), text(activity, R.id.tool_tip));

        // Each search adds its picked symptom to SymptomData in order.
        search(activity, "head", "headache");
        search(activity, "fev", "fever");
        assertEquals(names("headache", "fever"), symptomNames());

        // A symptom already chosen is not offered again.
        activity.findViewById(R.id.enter_symptoms_wrapper).performClick();
        // The search screen is built from the intent the activity just started, so it gets the
        // extras the activity set.
        Activity search = Robolectric.buildActivity(SymptomCheckerSearchActivity.class, nextStarted(activity)).setup().get();
        ((EditText) search.findViewById(R.id.search_text_view)).setText("fever");
        // A query for the already-chosen "fever" shows the no-results view. This search's result
        // is never handed back, so nothing is added.
        waitFor("no results", () -> search.findViewById(R.id.no_result_text_view).getVisibility() == View.VISIBLE);

        // Next opens one refinement dialog per symptom, in the order the symptoms were added.
        next(activity);
        // First question: which headache.
        RecyclerView refinements = refinementList(activity, "headache");
        // The row reads "Pounding Headache", but the symptom is later named "pounding headache".
        // checkRefinement matches the row without regard to case.
        checkRefinement(refinements, "Pounding Headache");
        clickDialogButton(activity, R.id.btn_ok);
        // Then fever: none of those.
        refinements = refinementList(activity, "fever");
        // Choosing "none of the above" marks fever as skipped and stores no refinement for it, so
        // only the headache choice is counted below.
        checkRefinement(refinements, activity.getString(R.string.none_of_above));
        clickDialogButton(activity, R.id.btn_ok);

        assertEquals(2, pager.getCurrentItem());
        assertEquals(names("pounding headache", "fever"), symptomNames());
        assertTrue(SymptomData.Companion.getInstance().getSymptoms().get(1).isSkipped());
        assertEquals(1, SymptomData.Companion.getInstance().getRefinements().size());
        assertEquals(7567, SymptomData.Companion.getInstance().getRefinements().get(0).getId());
    }

    @Test
    public void keepsTheChosenSymptomsWhenTheScreenTurns() {
        SharedPreferencesManager.saveUserSettings(context, new SymptomCheckerUsersSettings("male", 40));
        // A controller is kept instead of calling start(), so the test can call recreate on it.
        Intent intent = new Intent(context, SymptomCheckerActivity.class).putExtra("vid", "test-visitor");
        ActivityController<SymptomCheckerActivity> controller = Robolectric.buildActivity(SymptomCheckerActivity.class, intent).setup();
        idle();
        next(controller.get());
        addFromSearch(controller.get(), "dx_100", "fatigue");

        // recreate destroys the activity and builds a new one, as a configuration change does.
        // controller.get() returns the new instance.
        controller.recreate();
        idle();
        // The symptom list, the pager page and the header count all survive the rebuild. For one
        // symptom the header is the my-symptoms string plus " (1)".
        assertEquals(names("fatigue"), symptomNames());
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
        assertEquals(controller.get().getString(R.string.symptom_checker_findings_my_symptoms) + " (1)",
                text(controller.get(), R.id.sheet_header));
    }

    @Test
    public void showsPossibleConditionsBestFirstLoadsMoreAndOpensOne() {
        // The female setting is checked later as the gender extra of the condition viewer's
        // intent.
        SharedPreferencesManager.saveUserSettings(context, new SymptomCheckerUsersSettings("female", 30));
        SymptomCheckerActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.pager);
        next(activity);
        addFromSearch(activity, "dx_101", "nausea");
        addFromSearch(activity, "dx_100", "fatigue");
        addFromSearch(activity, "dx_106", "dizziness");
        next(activity);
        assertEquals(2, pager.getCurrentItem());

        // The main symptom: a second tap on the chosen one clears it, then fatigue is chosen.
        RecyclerView primary = activity.findViewById(R.id.radio_recyclerview);
        // The first tap chooses Nausea and the second tap on the same row clears the focused
        // symptom back to null.
        clickRadio(primary, "Nausea");
        clickRadio(primary, "Nausea");
        assertNull(SymptomData.Companion.getInstance().getFocusedSymptom());
        clickRadio(primary, "Fatigue");
        assertEquals("fatigue", SymptomData.Companion.getInstance().getFocusedSymptom().getName());

        next(activity);
        assertEquals(3, pager.getCurrentItem());
        RecyclerView conditions = activity.findViewById(R.id.recycler_view_conditions);
        // Conditions arrive after the page change, so the adapter is polled until it has rows.
        waitFor("conditions", () -> conditions.getAdapter().getItemCount() > 0);
        List<String> shown = conditionNames(conditions);
        // The first batch holds five conditions, best first. The second row shows the urgent
        // label.
        assertEquals(5, shown.size());
        assertEquals("Heart attack", shown.get(0));
        assertEquals(View.VISIBLE, conditions.getChildAt(1).findViewById(R.id.urgent_label).getVisibility());
        assertTrue(rowTexts(conditions).contains("Load 10 More Conditions"));

        // The load-more control is a row in the same list and is found by its text.
        clickRow(conditions, "Load 10 More Conditions");
        assertTrue(conditionNames(conditions).size() > 5);
        // Loading more appends rows: the first five stay the same and in the same order.
        assertEquals(shown, conditionNames(conditions).subList(0, 5));

        clickRow(conditions, "Heart attack");
        // nextStarted returns the intent the row click started. The name extra is "Heart Attack"
        // while the row read "Heart attack".
        Intent opened = nextStarted(activity);
        assertEquals("com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity",
                opened.getComponent().getClassName());
        assertEquals("Heart Attack", opened.getStringExtra("BUNDLE_KEY_NAME"));
        assertEquals("ch-1013", opened.getStringExtra("BUNDLE_KEY_CONTENT_ID"));
        assertEquals("female", opened.getStringExtra("BUNDLE_KEY_GENDER"));
        // DrugsTestSupport.startPicasso runs before ConditionViewerActivity is built from the same
        // intent.
        DrugsTestSupport.startPicasso();
        View overview = Robolectric.buildActivity(ConditionViewerActivity.class, opened).setup().get()
                .findViewById(com.beltenex.android.R.id.fragment_container);
        // The viewer's fragment must show overview text fetched for the content id the intent
        // carries.
        waitFor("the condition's overview", () -> texts(overview).contains("Blood flow to part of the heart muscle is blocked."));
    }

    @Test
    public void pagerHasNoFragmentForAPageNotYetMade() {
        ViewPager pager = start().findViewById(R.id.pager);
        SmartFragmentStatePagerAdapter adapter = (SmartFragmentStatePagerAdapter) pager.getAdapter();
        // Page 0 is registered after start, while page 3 returns null instead of throwing.
        assertNotNull(adapter.getRegisteredFragment(0));
        assertNull(adapter.getRegisteredFragment(3));
    }

    @Test
    public void tappedSymptomRowGoesAndTheOthersStay() {
        // The activity serves only as the RecyclerView's context. With no item animator, removed
        // rows leave the child views at once.
        RecyclerView rows = new RecyclerView(start());
        rows.setLayoutManager(new LinearLayoutManager(rows.getContext()));
        rows.setItemAnimator(null);
        SymptomAdapter adapter = new SymptomAdapter();
        // The list is wrapped in an ArrayList because Arrays.asList alone is fixed size and cannot
        // shrink.
        adapter.setSymptomTagList(new ArrayList<>(Arrays.asList(new SymptomCheckerTypeAheadResponse("dx_1", "fever", null),
                new SymptomCheckerTypeAheadResponse("dx_2", "cough", null), new SymptomCheckerTypeAheadResponse("dx_3", "rash", null))));
        rows.setAdapter(adapter);
        clickRow(rows, "fever");
        // Tapping a row removes only that row, and the others keep their order. The last row can
        // be removed too.
        assertEquals(names("cough", "rash"), rowTexts(rows));
        clickRow(rows, "rash");
        assertEquals(names("cough"), rowTexts(rows));
    }

    @Test
    public void removableSymptomTagsShowAndClear() {
        SymptomCheckerActivity activity = start();
        // The fragment is built with a null argument and committed with commitNow, so its view
        // exists before addSymptomToView is called.
        CurrentSymptomsFragment tags = CurrentSymptomsFragment.Companion.getInstance(null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tags).commitNow();
        // The tag is added as "fever" and shown as "Fever".
        tags.addSymptomToView("fever", new ArrayList<>());
        idle();
        assertTrue(texts(tags.getView()).contains("Fever"));
        tags.clearSymptoms();
        assertFalse(texts(tags.getView()).contains("Fever"));
    }

    @Test
    public void bodyPageGetsTheBundledBodyParts() {
        // An in-memory database starts empty for this test and is closed in finally even if an
        // assertion fails.
        SCRoomDatabase db = Room.inMemoryDatabaseBuilder(context, SCRoomDatabase.class).build();
        try {
            List<BodyDataItem> parts = new BodyViewModel((Application) context, db.bodyListDao()).getBodyPartList();
            // The view model's list has as many items as a direct parse of the sc_body_list raw
            // resource.
            assertEquals(new BodyPartsParser(context).parse(R.raw.sc_body_list).size(), parts.size());
            assertFalse(parts.isEmpty());
        } finally {
            db.close();
        }
    }

    @Test
    public void bodyKeepsTheUsersZoomWhenThePinchOpensLevelTwo() throws Exception {
        BodyView body = new BodyView(start());
        body.loadImageForSelectedBodyType();
        // scale is a private field, so it is set and read by reflection.
        Field scale = BodyView.class.getDeclaredField("scale");
        scale.setAccessible(true);
        // The user's pinch, as the scale listener leaves it.
        scale.setFloat(body, 2.5f);
        // Calling changeLevel with the same value the pinch left must not reset the zoom.
        body.changeLevel(2.5f);
        assertEquals(2.5f, scale.getFloat(body), 0f);
    }

    @Test
    public void bodyDrawsALevelTwoPartBeforeTheGenderIsRead() {
        // The view is built with a null AttributeSet and has no activity.
        BodyViewNew body = new BodyViewNew(context, (AttributeSet) null);
        // The image is built before loadImageForSelectedBodyType has read the gender.
        body.setIsDebugMode(false);
        // A single 10 by 10 empty SVG layer on a level-2 part. The test passes if draw completes
        // without throwing.
        LayerSvgData layer = new LayerSvgData("1", "1", "0", "0",
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\"/>", "1", "arm", null, null);
        BodyDataItem arm = new BodyDataItem();
        arm.setLevel(2);
        arm.setSvgData(new ArrayList<>(Arrays.asList(new BodyAreaLayers("arm", layer, null, null, null))));
        body.setBodyPartsList(Arrays.asList(arm));
        body.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    private SymptomCheckerActivity start() {
        Intent intent = new Intent(context, SymptomCheckerActivity.class).putExtra("vid", "test-visitor");
        // setup runs the activity's lifecycle through resume, and idle then drains the work it
        // posted.
        SymptomCheckerActivity activity = Robolectric.buildActivity(SymptomCheckerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void next(Activity activity) {
        activity.findViewById(R.id.button_next).performClick();
        // Idling after the click lets the page change and any tool tip apply before the caller
        // reads them.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the symptom search, types the query, picks the result and hands it back. */
    private static void search(SymptomCheckerActivity activity, String query, String pick) {
        // Clicking the wrapper starts the search, and nextStarted takes the intent it started.
        activity.findViewById(R.id.enter_symptoms_wrapper).performClick();
        Intent intent = nextStarted(activity);
        assertEquals("search_type_symptoms", intent.getStringExtra("search_type"));
        SymptomCheckerSearchActivity search = Robolectric.buildActivity(SymptomCheckerSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.search_text_view)).setText(query);
        RecyclerView results = search.findViewById(R.id.search_recycler_view);
        waitFor("results for " + query, () -> rowTexts(results).contains(pick));
        clickRow(results, pick);
        // Picking a result finishes the search screen with a result.
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between activities by itself. receiveResult hands the
        // search's result code and intent to the checker.
        shadowOf(activity).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
    }

    /** What the symptom search hands back for a picked symptom. */
    private static void addFromSearch(SymptomCheckerActivity activity, String id, String name) {
        activity.findViewById(R.id.enter_symptoms_wrapper).performClick();
        Intent search = nextStarted(activity);
        // The result code is fixed, and the search_response extra carries a response built from
        // the given id and name.
        shadowOf(activity).receiveResult(search, 3002,
                new Intent().putExtra("search_response", new SymptomCheckerTypeAheadResponse(id, name, null)));
        idle();
    }

    private static List<String> symptomNames() {
        List<String> names = new ArrayList<>();
        // The names are read from the SymptomData singleton in list order.
        for (SymptomCheckerTypeAheadResponse symptom : SymptomData.Companion.getInstance().getSymptoms()) {
            names.add(symptom.getName());
        }
        return names;
    }

    private static List<String> names(String... names) {
        return Arrays.asList(names);
    }

    private static RecyclerView refinementList(SymptomCheckerActivity activity, String symptom) {
        idle();
        // The dialog is found by the tag "refinementDialog". If no dialog is showing, getView
        // fails.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("refinementDialog");
        TextView title = dialog.getView().findViewById(R.id.tv_sub_title);
        // The subtitle shows which symptom the dialog is asking about.
        assertTrue(title.getText().toString().contains(symptom));
        return dialog.getView().findViewById(R.id.rv_refinement);
    }

    private static void checkRefinement(RecyclerView refinements, String name) {
        // rowTexts is called first and its result is discarded. Only the current child views are
        // searched, and on a miss the error lists the row texts.
        rowTexts(refinements);
        for (int i = 0; i < refinements.getChildCount(); i++) {
            View row = refinements.getChildAt(i);
            // Matching ignores case, unlike clickRadio, which needs an exact match.
            if (name.equalsIgnoreCase(((TextView) row.findViewById(R.id.tv_refinement)).getText().toString())) {
                row.findViewById(R.id.cb_refinement).performClick();
                return;
            }
        }
        throw new AssertionError("no refinement " + name + " in " + rowTexts(refinements));
    }

    private static void clickDialogButton(SymptomCheckerActivity activity, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("refinementDialog");
        dialog.getView().findViewById(id).performClick();
        // Idling after the click lets the dialog close and the next dialog or page appear.
        idle();
    }

    private static void clickRadio(RecyclerView list, String name) {
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.radio_text)).getText().toString())) {
                row.findViewById(R.id.radio_button).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no symptom " + name + " in " + rowTexts(list));
    }

    private static List<String> conditionNames(RecyclerView conditions) {
        rowTexts(conditions);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < conditions.getChildCount(); i++) {
            TextView name = conditions.getChildAt(i).findViewById(R.id.condition_name);
            // Rows without a condition_name view, such as the load-more row, are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}

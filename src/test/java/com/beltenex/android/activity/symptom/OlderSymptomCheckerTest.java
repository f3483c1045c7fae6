/*
 * Walks the older symptom checker screen by screen. Each step builds the next activity from the
 * intent the previous one started, after checking that the intent names the expected class. With
 * no age stored, the dashboard's button opens the age and gender screen, which stores both. With
 * them stored, a touch on the body image opens the part's symptom list. A symptom opens its
 * questions, the answers lead to the user's symptom list and that list to the conditions. The list
 * helpers read row texts straight from the adapters, and the lists fed by the symptom service are
 * waited on before they are read.
 */
package com.beltenex.android.activity.symptom;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.BelteNexMainActivity;
import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.views.ZoomableImageView;
import com.beltenex.android.settings.Settings;
import com.beltenex.testing.AndroidSaxParsers;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The older symptom checker, opened from the older dashboard: with no age stored it asks for age
 * and gender first; with them, a tap on the body lists that part's symptoms, a symptom's questions
 * lead to the user's symptoms and these to the possible conditions, from the symptom service.
 */
@RunWith(AndroidJUnit4.class)
public class OlderSymptomCheckerTest {

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Clicks the older dashboard's symptom checker button, as its menu's Home item opens it. */
    private Intent openTheSymptomChecker() {
        Settings.singleton(context).saveSetting("firstTourVisit", "1");
        // CLEAR_TOP matches the intent the menu's Home item uses, so the dashboard starts as it
        // does from there.
        Intent home = new Intent(context, BelteNexMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BelteNexMainActivity main = Robolectric.buildActivity(BelteNexMainActivity.class, home).setup().get();
        main.findViewById(R.id.SymptomCheckerButton).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A wrong route fails here with both class names shown, instead of building the wrong
        // screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows, as its adapter makes them. */
    private static String rows(ListView list) {
        // Joins each row's text with ", ". A row without a rowTitle is taken as a header and its
        // headerRowTitle is used. For example, a header "Chest" followed by "Chest pain" gives
        // "Chest, Chest pain". Passing a null convertView makes the adapter inflate every row
        // afresh.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView title = row.findViewById(R.id.rowTitle);
            shown.append(shown.length() == 0 ? "" : ", ").append((title != null ? title
                    : (TextView) row.findViewById(R.id.headerRowTitle)).getText());
        }
        return shown.toString();
    }

    private static void tapRow(ListView list, int position) {
        // Lays the list's children out so getChildAt returns a view. The position is also passed
        // as the row id.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void withNoAgeStoredTheCheckerAsksForAgeAndGender() {
        SymptomCheckerSettingActivity settings = open(SymptomCheckerSettingActivity.class, openTheSymptomChecker());
        ToggleButton female = settings.findViewById(R.id.female_toggleButton);
        ToggleButton male = settings.findViewById(R.id.male_toggleButton);
        assertEquals("Female", female.getText().toString());
        assertEquals("Male", male.getText().toString());

        ((EditText) settings.findViewById(R.id.ageEditText)).setText("41");
        // The toggles act as a pair: clicking Male after Female unchecks Female, so "M" is stored
        // alongside the age "41".
        female.performClick();
        male.performClick();
        assertFalse(female.isChecked());
        settings.findViewById(R.id.submitButton).performClick();

        assertEquals(SymptomCheckerMainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("41", Settings.singleton(context).getSetting("age", ""));
        assertEquals("M", Settings.singleton(context).getSetting("gender", ""));
    }

    @Test
    public void aTapOnTheChestLeadsThroughItsSymptomAndQuestionToTheConditions() {
        BelteNexSplashScreenTest.firstRun(context);
        // With age and gender already stored, the dashboard's button opens the body screen instead
        // of the settings screen.
        Settings.singleton(context).saveSetting("age", "41");
        Settings.singleton(context).saveSetting("gender", "M");
        SymptomCheckerMainActivity body = open(SymptomCheckerMainActivity.class, openTheSymptomChecker());

        // the chest, in the image's pixels (BodyDataZoomOutInterface: x 45-115, y 50-110)
        ZoomableImageView image = body.findViewById(R.id.imageView);
        float[] chest = {80, 80};
        // Converts the chest point from image pixels to view coordinates through the image's
        // matrix, so the touch lands on the chest whatever scaling the view applied.
        image.getImageMatrix().mapPoints(chest);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a single tap.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chest[0], chest[1], 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, chest[0], chest[1], 0));
        // Idles the looper 50 ms past the double-tap timeout, so a handler that waits for that
        // window to close without a second tap has run before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));

        SymptomListActivity symptoms = open(SymptomListActivity.class, shadowOf(body).getNextStartedActivity());
        ListView symptomList = symptoms.getListView();
        // The symptom list is filled from the symptom service, so the adapter may not exist yet
        // when setup returns.
        waitUntil(() -> symptomList.getAdapter() != null);
        assertEquals("Symptoms", text(symptoms, R.id.headerTextView));
        assertEquals("Chest", text(symptoms, R.id.headerRowTitle));
        // The part's name is the screen's own header row and not one of the list's rows, so the
        // rows are only the part's symptoms.
        assertEquals("Chest pain, Cough", rows(symptomList));
        tapRow(symptomList, 0);

        SymptomQuestionActivity question = open(SymptomQuestionActivity.class, shadowOf(symptoms).getNextStartedActivity());
        assertEquals("Question 1 of 1", text(question, R.id.headerTextView));
        assertEquals("What is the pain like?", text(question, R.id.quesstionTextView));
        assertEquals("Burning, Pressure, None of the above", rows(question.getListView()));
        tapRow(question.getListView(), 0);
        // Populated again after the click so the child read below reflects the redrawn list.
        shadowOf(question.getListView()).populateItems();
        // The first answer's logo being shown marks it as the chosen answer before Next is
        // pressed.
        assertTrue(question.getListView().getChildAt(0).findViewById(R.id.logo).isShown());
        question.findViewById(R.id.nextImageButton).performClick();

        YourSymptomListActivity yours = open(YourSymptomListActivity.class, shadowOf(question).getNextStartedActivity());
        assertEquals("Your symptoms", text(yours, R.id.headerTextView));
        // The chosen symptom is listed under its body part's header row.
        assertEquals("Chest, Chest pain", rows(yours.getListView()));
        yours.findViewById(R.id.viewConditionsImageButton).performClick();

        ConditionListActivity conditions = open(ConditionListActivity.class, shadowOf(yours).getNextStartedActivity());
        // Waits for the conditions to arrive from the symptom service before reading the rows.
        waitUntil(() -> conditions.getListView().getAdapter().getCount() > 0);
        assertEquals("Conditions", text(conditions, R.id.headerTextView));
        assertEquals("Heartburn", rows(conditions.getListView()));
    }
}

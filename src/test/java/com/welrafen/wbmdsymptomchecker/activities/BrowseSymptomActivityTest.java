/*
 * Walks the symptom checker from its body step through BrowseSymptomActivity,
 * BrowseSymptomSecondLevelActivity and SelectSymptomsActivity. Robolectric does not launch started
 * activities by itself, so each next screen is built from the intent the previous one started,
 * taken with nextStarted. The setup stores a 30-year-old female user, moves the checker past its
 * first step and waits until the Room database "posts" holds the 8 body areas the browse screens
 * read. Chosen symptoms and the body id end up in SymptomData's shared instance, which the test
 * reads after the select screen finishes. The second test closes the server to reach the error
 * state.
 */
package com.welrafen.wbmdsymptomchecker.activities;

import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.clickRow;
import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.idle;
import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.nextStarted;
import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.rowTexts;
import static com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;
import com.welrafen.wbmdsymptomchecker.repository.local.SCRoomDatabase;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browsing symptoms by body area, from the body step's list button down to adding symptoms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowseSymptomActivityTest {

    /**
     * The rule gives each test the server the symptom screens fetch from; the second test closes
     * it.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Set in startOnTheBody, so every test starts from the body step.
     */
    private SymptomCheckerActivity checker;

    @Before
    public void startOnTheBody() throws Exception {
        // The settings are saved before the activity is built, so the first step is already
        // complete and Next moves past it.
        SharedPreferencesManager.saveUserSettings(context, new SymptomCheckerUsersSettings("female", 30));
        checker = Robolectric.buildActivity(SymptomCheckerActivity.class, new Intent(context, SymptomCheckerActivity.class))
                .setup().get();
        checker.findViewById(R.id.button_next).performClick();
        // The body step fills the body-area table from the app's body list.
        SCRoomDatabase db = Room.databaseBuilder(context, SCRoomDatabase.class, "posts").allowMainThreadQueries().build();
        waitFor("body areas", () -> db.bodyListDao().getBodyList().size() == 8);
        db.close();
    }

    @Test
    public void browsesBodyAreasAndAddsTheirSymptoms() {
        checker.findViewById(R.id.listButton).performClick();
        Intent intent = nextStarted(checker);
        // The list button's intent marks the browse screen as opened from the body list.
        assertTrue(intent.getBooleanExtra("IS_FROM_BODY_LIST", false));
        Activity browse = Robolectric.buildActivity(BrowseSymptomActivity.class, intent).setup().get();
        RecyclerView areas = browse.findViewById(R.id.browse_list);
        waitFor("areas", () -> rowTexts(areas).contains("Abdomen"));
        // General and skin symptoms come first, then the "Body List" header, then the six body
        // areas.
        assertEquals(Arrays.asList("General Symptoms", "Skin Symptoms", "Body List", "Head", "Chest", "Abdomen", "Arms",
                "Legs", "Back"), rowTexts(areas));
        // "Body List" is a header: tapping it opens nothing.
        clickRow(areas, "Body List");
        assertNull(shadowOf(browse).getNextStartedActivity());

        clickRow(areas, "Abdomen");
        Activity second = Robolectric.buildActivity(BrowseSymptomSecondLevelActivity.class, nextStarted(browse)).setup().get();
        RecyclerView parts = second.findViewById(R.id.browse_list);
        // The second level lists an entry for all of the area's symptoms, the header, then the
        // area's two parts.
        assertEquals(Arrays.asList("All Abdomen Symptoms", "Body List", "Upper Abdomen", "Lower Abdomen"), rowTexts(parts));

        clickRow(parts, "Lower Abdomen");
        Activity select = Robolectric.buildActivity(SelectSymptomsActivity.class, nextStarted(second)).setup().get();
        RecyclerView symptoms = select.findViewById(R.id.select_symptoms_recycle_view);
        waitFor("lower abdomen symptoms", () -> rowTexts(symptoms).contains("Diarrhea"));
        // Common ones first; only symptoms of her sex.
        assertEquals(Arrays.asList("Common", "Diarrhea", "Stomach pain", "All", "Missed period"), rowTexts(symptoms));

        // A filter that matches nothing says so; clearing it brings the list back.
        EditText filter = select.findViewById(R.id.search_text_view);
        // "xyz" matches no symptom and shows the no-result view; an empty filter hides it again.
        filter.setText("xyz");
        waitFor("no match", () -> select.findViewById(R.id.no_result_text_view).getVisibility() == View.VISIBLE);
        filter.setText("");
        waitFor("list back", () -> select.findViewById(R.id.no_result_text_view).getVisibility() == View.GONE);

        clickRow(symptoms, "Diarrhea");
        clickRow(symptoms, "Missed period");
        TextView add = select.findViewById(R.id.add_symptoms_button);
        // The button's label counts the picks: two taps give "Add 2 Symptoms".
        assertEquals("Add 2 Symptoms", add.getText().toString());
        add.performClick();
        // Idling runs the work the add posted; the screen then has set RESULT_OK and is finishing.
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());

        List<String> added = new ArrayList<>();
        for (SymptomCheckerTypeAheadResponse symptom : SymptomData.Companion.getInstance().getSymptoms()) {
            added.add(symptom.getId() + " " + symptom.getName());
        }
        // Ids and names come back in the order they were picked.
        assertEquals(Arrays.asList("1263 Diarrhea", "118 Missed period"), added);
        // The body id is that of Lower Abdomen, the part the symptoms were picked from; the second
        // test builds the same area with id "32".
        assertEquals(32, SymptomData.Companion.getInstance().getBodyId());
    }

    @Test
    public void bodyAreaSymptomsOfferRetryWhenTheServiceIsDown() {
        // The area is built by hand, so the select screen opens directly without the browse
        // screens.
        BodyDataItem lowerAbdomen = new BodyDataItem();
        lowerAbdomen.setId("32");
        lowerAbdomen.setName("lower abdomen");
        lowerAbdomen.setDescName("Lower Abdomen");
        Intent intent = new Intent(context, SelectSymptomsActivity.class).putExtra("selectedBodyPart", lowerAbdomen)
                .putExtra("isGeneralOrSkin", false);
        // The server is closed before the screen is built, so its first fetch fails.
        standIn.server().close();
        Activity select = Robolectric.buildActivity(SelectSymptomsActivity.class, intent).setup().get();
        waitFor("network error", () -> select.findViewById(R.id.network_error).getVisibility() == View.VISIBLE);
        // The network error view shows and the symptom list stays empty.
        assertTrue(rowTexts((RecyclerView) select.findViewById(R.id.select_symptoms_recycle_view)).isEmpty());
    }
}

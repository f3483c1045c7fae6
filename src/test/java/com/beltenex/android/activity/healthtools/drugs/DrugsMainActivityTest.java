/*
 * Opens the older drugs tool as the health tools menu does and checks its two lookups. The first
 * test waits for the letter list, taps the first letter, waits until the list fragment tagged "6"
 * holds drugs, and reads their names. The second opens the action bar search, types part of a name
 * and reads the suggestions from the search box's adapter. Both rules apply to every test.
 */
package com.beltenex.android.activity.healthtools.drugs;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolListFragment;
import com.beltenex.android.model.HealthTool;
import com.beltenex.testing.AndroidSaxParsers;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The older drugs tool, opened as the health tools menu opens it: the letters from A to Z, the
 * drugs of a letter from the drug service, and the drugs whose name holds the text typed in the
 * action bar's search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrugsMainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    @Test
    public void aLetterListsTheDrugsStartingWithIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        DrugsMainActivity activity = Robolectric.buildActivity(DrugsMainActivity.class,
                new Intent(app, DrugsMainActivity.class)).setup().get();
        // The letter list is not present straight after setup, so the test polls for it instead of
        // finding it once.
        waitUntil(() -> activity.findViewById(R.id.alphabet_list) != null);
        ListView letters = activity.findViewById(R.id.alphabet_list);
        assertEquals("A", letters.getAdapter().getItem(0));
        // This taps row 0, "A". performItemClick with a null view still calls the list's item
        // click listener for that position.
        letters.performItemClick(null, 0, 0);

        waitUntil(() -> {
            // The fragment and its list are both null until the letter's drugs arrive, so each is
            // checked before isEmpty is called.
            HealthToolListFragment list = (HealthToolListFragment) activity.getSupportFragmentManager().findFragmentByTag("6");
            return list != null && list.getHealthToolList() != null && !list.getHealthToolList().isEmpty();
        });
        List<String> names = new ArrayList<>();
        // The lookup repeats the tag the wait above used, so it finds the same fragment, which is
        // now filled.
        for (HealthTool drug : ((HealthToolListFragment) activity.getSupportFragmentManager().findFragmentByTag("6")).getHealthToolList()) {
            names.add(drug.getName());
        }
        assertEquals(List.of("Amoxicillin", "Atorvastatin"), names);
    }

    @Test
    public void theSearchFindsTheDrugsWhoseNameHoldsTheText() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        DrugsMainActivity activity = Robolectric.buildActivity(DrugsMainActivity.class,
                new Intent(app, DrugsMainActivity.class)).setup().get();
        waitUntil(() -> activity.findViewById(R.id.action_health_tool_search) != null);
        activity.findViewById(R.id.action_health_tool_search).performClick();
        SearchView.SearchAutoComplete box = activity.findViewById(R.id.search_src_text);
        // "ibu" is the start of both names expected below. The suggestions are HealthTool items,
        // read from the box's own adapter once it holds any.
        box.setText("ibu");

        waitUntil(() -> box.getAdapter().getCount() > 0);
        ListAdapter found = box.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < found.getCount(); i++) {
            names.add(((HealthTool) found.getItem(i)).getName());
        }
        assertEquals(List.of("Ibuprofen", "Ibuprofen-Famotidine"), names);
    }
}

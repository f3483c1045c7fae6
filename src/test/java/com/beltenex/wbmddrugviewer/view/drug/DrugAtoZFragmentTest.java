/*
 * Hosts DrugAtoZFragment in Picker, a bare activity that receives the fragment's selection
 * callbacks. It checks that searchDrugs fills the list from the StandIn server and that a row tap
 * reports the drug. The fragment is added in onCreate by a synchronous commit under tag "atoz", so
 * setUp can look it up as soon as Robolectric's setup returns. Results arrive off the test thread,
 * so each test waits on the adapter before reading rows. Each test also measures and lays out the
 * RecyclerView by hand, since no window does it.
 */
package com.beltenex.wbmddrugviewer.view.drug;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.standin.StandInServer;
import com.beltenex.testing.StandIn;
import com.beltenex.wbmddrugviewer.R;
import com.welrafen.wbmddrugscommons.model.Drug;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Drug names A to Z: the list the medication reminders' drug picker shows, searched on the drug
 * search service as the user types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrugAtoZFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private Picker picker;
    private DrugAtoZFragment fragment;

    /** A screen that hosts the list as the drug picker does. */
    public static class Picker extends FragmentActivity implements DrugAtoZFragment.DrugSelectedListener {
        /**
         * Every drug passed to onDrugSelected, in tap order.
         */
        final List<Drug> selected = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A generated id lets the transaction name this container as the fragment's parent.
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            // commitNow attaches the fragment at once, so findFragmentByTag in setUp finds it
            // right after setup().
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), DrugAtoZFragment.newInstance("drugs", "drugs"), "atoz").commitNow();
        }

        @Override
        public void onDrugSelected(Drug drug) {
            selected.add(drug);
        }

        @Override
        public void onDrugsDisplayComplete() {
        }
    }

    @Before
    public void setUp() throws Exception {
        picker = Robolectric.buildActivity(Picker.class).setup().get();
        fragment = (DrugAtoZFragment) picker.getSupportFragmentManager().findFragmentByTag("atoz");
    }

    @Test
    public void searchListsTheDrugsStartingWithTheQueryAndATapPicksOne() throws Exception {
        fragment.searchDrugs("am");
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // With no measure and layout pass the RecyclerView has no children to read or click. 1000
        // by 2000 pixels leaves room for every result row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(List.of("amlodipine", "amoxicillin"), shownNames(list));
        // Second shown row, amoxicillin; its id and monograph id come from the server's reply.
        list.getChildAt(1).performClick();
        assertEquals("FDB_1002", picker.selected.get(0).getId());
        assertEquals("5002", picker.selected.get(0).getMonoId());

        // The last request received is the search just made, and its type and count values are
        // what the fragment queries with.
        StandInServer.Request request = standIn.server().received().get(standIn.server().received().size() - 1);
        assertEquals("AZFDBDRUGS", request.query.get("type"));
        assertEquals("40", request.query.get("count"));
    }

    @Test
    public void aNameNothingStartsWithShowsNoResults() throws Exception {
        fragment.searchDrugs("ibuprofen");
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // Waiting on the first search first means the no-results state below comes from the second
        // query, not from an empty list before any reply.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        fragment.searchDrugs("ibuprofn");
        TextView noResults = picker.findViewById(com.welrafen.wbmdcommons.R.id.no_search_results_text_view);
        waitUntil(() -> noResults.getVisibility() == View.VISIBLE);
        // The empty list is hidden and the no-results text stands in its place.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(noResults.getText().length() > 0);
    }

    /**
     * Only laid-out children are counted, so the result depends on the layout pass done before the
     * call.
     */
    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.rowTitle)).getText().toString());
        }
        return names;
    }
}

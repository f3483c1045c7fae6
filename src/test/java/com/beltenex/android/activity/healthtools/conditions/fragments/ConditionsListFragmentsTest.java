/*
 * Tests the three list tabs of the conditions screen, each hosted on its own in a bare activity.
 * Host chooses the tab from a string extra, adds it synchronously, and serves as the callback that
 * a tab reports a tapped condition to. The A-to-Z tab also gets a second callback, which records
 * every full list the tab loads. The tests wait for rows, compare the names shown, tap a row and
 * inspect the item handed back; a saved item goes straight into the database before its host is
 * built.
 */
package com.beltenex.android.activity.healthtools.conditions.fragments;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdnativearticleviewer.model.ConditionsListItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * The conditions screen's tabs: all conditions A to Z (the list goes to the screen's search), the
 * most searched, and the user's saved conditions; a tap hands the condition on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConditionsListFragmentsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** A fresh install: the saved-items database of an earlier test in this process is not this one's. */
    @Before
    public void setUp() throws Exception {
        ReminderTestSupport.setUp();
    }

    /** Hosts one tab, named by its intent, keeping what the tab hands to the screen. */
    public static class Host extends FragmentActivity implements ICallbackEvent<ConditionsListItem, Exception> {
        /**
         * Each tap is appended in order, so index 0 is the first tap of a test.
         */
        final List<ConditionsListItem> selected = new ArrayList<>();
        /**
         * Holds one entry per list the A-to-Z tab delivers; the test reads the first.
         */
        final List<List<ConditionsListItem>> lists = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it is in place before any view is
            // inflated.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The transaction needs a container with an id. generateViewId gives one that cannot
            // clash with the ids in the tab's own layout.
            container.setId(View.generateViewId());
            setContentView(container);
            Fragment tab;
            // The extra must be set, since a switch on a null string throws. Any value other than
            // "top" or "saved" (the tests pass "atoz") falls through to the A-to-Z tab.
            switch (getIntent().getStringExtra("tab")) {
                case "top":
                    tab = TopConditionsFragment.getInstance(this);
                    break;
                case "saved":
                    tab = SavedConditionsFragment.getInstance(this);
                    break;
                default:
                    tab = ConditionsAToZFragment.getInstance(new ICallbackEvent<List<ConditionsListItem>, Exception>() {
                        @Override
                        public void onCompleted(List<ConditionsListItem> conditions) {
                            lists.add(conditions);
                        }

                        @Override
                        public void onError(Exception error) {
                        }
                    }, this);
            }
            // commitNow adds the tab before onCreate returns, so once setup() finishes the tab's
            // view exists and its list can be found.
            getSupportFragmentManager().beginTransaction().add(container.getId(), tab).commitNow();
        }

        @Override
        public void onCompleted(ConditionsListItem item) {
            selected.add(item);
        }

        @Override
        public void onError(Exception error) {
        }
    }

    private Host open(String tab) {
        return Robolectric.buildActivity(Host.class, new Intent(context, Host.class).putExtra("tab", tab)).setup().get();
    }

    private static RecyclerView list(Host host, int id) {
        return host.findViewById(id);
    }

    private static void tapRow(RecyclerView list, int position) {
        // The click goes through the row's itemView, as a real tap would; the idle afterwards lets
        // the callback reach the host before the test reads selected.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aToZListsEveryConditionByNameAndHandsItOn() throws Exception {
        Host host = open("atoz");
        // The A-to-Z tab uses the same list id as the top-searches tab.
        RecyclerView list = list(host, R.id.top_searches_recycler_view);
        // The rows come from a load that finishes later, so the test polls until the adapter holds
        // any.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(List.of("Arthritis", "Asthma", "Bronchitis", "Diabetes", "Heart Disease", "Migraine"), texts(list));
        // The callback receives all six conditions, the same ones shown as rows.
        assertEquals(6, host.lists.get(0).size());
        assertEquals(View.GONE, host.findViewById(R.id.progress_bar).getVisibility());

        tapRow(list, 1);
        assertEquals("Asthma", host.selected.get(0).getName());
        // Position 1 in A-to-Z order is Asthma, and the item handed on carries the condition's id
        // as the first of its chronic ids.
        assertEquals("condition-5001", host.selected.get(0).getConditionsChronicIds().get(0));
    }

    @Test
    public void topSearchesListMostSearchedFirst() throws Exception {
        Host host = open("top");
        RecyclerView list = list(host, R.id.top_searches_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The order is by how often a condition is searched, not by name; for example, Diabetes
        // comes first here but fourth in A-to-Z order.
        assertEquals(List.of("Diabetes", "Migraine", "Heart Disease", "Asthma", "Arthritis", "Bronchitis"), texts(list));
    }

    @Test
    public void myConditionsShowsTheSavedOnesOrTheEmptyState() throws Exception {
        // Nothing has been saved since the reset, so the empty-state layout shows and the list is
        // hidden.
        Host empty = open("saved");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_no_saved_items).getVisibility());
        assertEquals(View.GONE, list(empty, R.id.saved_items_recycler_view).getVisibility());

        SavedPapixData saved = new SavedPapixData();
        saved.setItemId("condition-5002");
        saved.setTitle("Migraine");
        saved.setType(SavedPapixContentType.conditions);
        // The row is typed as a condition so this tab picks it up. The host is built only after
        // the write, so no wait is needed before reading the list.
        PapixDbHelper.getInstance(context).add(saved, true);
        Host host = open("saved");
        RecyclerView list = list(host, R.id.saved_items_recycler_view);
        assertEquals(List.of("Migraine"), texts(list));
        assertEquals(View.GONE, host.findViewById(R.id.layout_no_saved_items).getVisibility());
        tapRow(list, 0);
        // The saved item's id becomes the first chronic id of the item handed on, the same shape
        // the A-to-Z tab produces.
        assertEquals("condition-5002", host.selected.get(0).getConditionsChronicIds().get(0));
    }
}

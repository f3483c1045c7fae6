/*
 * Drives the home search flow through Robolectric. Clicking the home box records an intent for
 * HomeSearchActivity, and that same intent builds the search screen, which is later built a second
 * time from it. Text is set in the toolbar EditText, and each ViewPager tab is polled with
 * StandIn.waitUntil until its flattened texts match. The helpers page, tab and has read a tab
 * fragment's view. Since tab gives an empty list while a fragment has no view yet, polling simply
 * keeps going until one exists. The last test only checks that PreviousSearchCache reads its
 * entries back as recent.
 */
package com.beltenex.android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.viewpager.widget.ViewPager;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity;
import com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity;
import com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivityTest;
import com.beltenex.android.activity.search.cache.PreviousSearchCache;
import com.beltenex.android.model.SearchResponse;
import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;
import com.welrafen.wbmddrugscommons.data.DrugTTSData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Searching everything from the home search box: the tabs all, drugs, conditions and news fill from
 * the server's index as the user types, a condition or drug opened from them shows its page, and a
 * result opened comes back as a recent search.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h1800dp")
public class HomeSearchTest {

    /**
     * Rule instance around every test; the tests wait on asynchronous results through its static
     * waitUntil.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // ReminderTestSupport's setup runs before each test; it may throw, hence the throws
        // clause.
        ReminderTestSupport.setUp();
    }

    @After
    public void tearDown() {
        // Resets the data held by DrugTTSData.get() to null after each test, so a later test does
        // not start with data left by this one.
        DrugTTSData.get().setTTSData(null);
    }

    @Test
    public void searchFromTheHomeBoxFillsTheTabsAndKeepsRecentSearches() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist and can
        // be clicked.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.search_box_text_view).performClick();
        // Robolectric starts no activity on a click; it records the intent, and
        // getNextStartedActivity hands it back.
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), opened.getComponent().getClassName());

        // Building from the recorded intent gives the search screen whatever extras the home
        // screen put in it.
        ActivityController<HomeSearchActivity> controller = Robolectric.buildActivity(HomeSearchActivity.class, opened).setup();
        HomeSearchActivity search = controller.get();
        EditText box = search.findViewById(R.id.home_search_toolbar_edit_text);
        ViewPager pager = search.findViewById(R.id.viewPager);

        // Typing fills the tab in view (All: a few of each kind); another tab fills when it is chosen
        box.setText("ibu");
        // Tab 0 is All; until its fragment has a view, tab returns an empty list and the wait
        // keeps polling.
        StandIn.waitUntil(() -> has(tab(pager, 0), "ibuprofen"));
        pager.setCurrentItem(1);
        StandIn.waitUntil(() -> has(tab(pager, 1), "ibuprofen"));
        // The drugs tab must hold only matches for the query, so a drug the All tab might show for
        // another query must not be there.
        assertFalse(has(tab(pager, 1), "amoxicillin"));

        // No drug is named asthma: the drugs tab says so, the conditions tab has it
        box.setText("asthma");
        // Tab 1 already has a view because it was shown above, so page cannot return null here.
        StandIn.waitUntil(() -> page(pager, 1).findViewById(R.id.txt_search_no_results).isShown());
        pager.setCurrentItem(2);
        // Index 2 is the conditions tab.
        StandIn.waitUntil(() -> has(tab(pager, 2), "asthma"));
        // The condition opened from the results shows its overview
        ((androidx.recyclerview.widget.RecyclerView) page(pager, 2).findViewById(R.id.list_search_results))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call at the drug
        // click sees only that click's intent.
        Intent condition = shadowOf(search).getNextStartedActivity();
        assertEquals(ConditionViewerActivity.class.getName(), condition.getComponent().getClassName());
        // The condition viewer is built from the clicked row's intent; its fragment container is
        // the view whose texts are polled.
        View overview = Robolectric.buildActivity(ConditionViewerActivity.class, condition).setup().get()
                .findViewById(R.id.fragment_container);
        StandIn.waitUntil(() -> texts(overview).contains("Coughing, wheezing and shortness of breath."));

        // A query that nothing matches shows the no-results text in every tab
        box.setText("zzqx");
        // Only the conditions tab is checked, since it is the one in view.
        StandIn.waitUntil(() -> page(pager, 2).findViewById(R.id.txt_search_no_results).isShown());

        // A drug opened from the results is kept as a recent search, shown when the screen is next opened
        pager.setCurrentItem(1);
        // The drugs tab is selected before typing so that it, not All, is the tab filled.
        box.setText("ibu");
        StandIn.waitUntil(() -> has(tab(pager, 1), "ibuprofen"));
        View list = page(pager, 1).findViewById(R.id.list_search_results);
        ((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent drug = shadowOf(search).getNextStartedActivity();
        assertEquals(DrugViewerActivity.class.getName(), drug.getComponent().getClassName());
        // The drug name extra carries the lowercase name, as the assertion requires.
        assertEquals("ibuprofen", drug.getStringExtra("drug_name"));
        // The monograph is opened and read through DrugViewerActivityTest's helpers, and its shown
        // text is checked for the opening sentence.
        String monograph = DrugViewerActivityTest.shownText(DrugViewerActivityTest.sections(DrugViewerActivityTest.open(drug))
                .getView().findViewById(com.beltenex.wbmddrugviewer.R.id.viewpager));
        assertTrue(monograph, monograph.contains("Ibuprofen relieves pain"));
        // The first search screen is torn down so the recent list below must come from a new
        // instance reading it back.
        controller.pause().stop().destroy();

        // The same intent the home screen recorded opens the second search screen.
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class, opened).setup().get();
        StandIn.waitUntil(() -> again.findViewById(R.id.card_recent_list).isShown());
        // has matches without regard to case.
        assertTrue(has(texts(again.findViewById(R.id.list_recent_searched_results)), "ibuprofen"));
    }

    @Test
    public void afterTheScreenIsRecreatedTypingStillFillsTheTabInView() {
        // Built straight from an intent, without going through the home screen.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeSearchActivity.class);
        ActivityController<HomeSearchActivity> controller = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup();
        ((EditText) controller.get().findViewById(R.id.home_search_toolbar_edit_text)).setText("ibu");
        // Reads the whole ViewPager, so the text found in any tab counts.
        StandIn.waitUntil(() -> has(texts(controller.get().findViewById(R.id.viewPager)), "ibuprofen"));

        controller.recreate(); // a rotation: the tabs come back from the saved state
        // After recreate, controller.get() returns the new activity; the old reference would point
        // at the destroyed one.
        HomeSearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.home_search_toolbar_edit_text)).setText("asthma");
        StandIn.waitUntil(() -> has(texts(search.findViewById(R.id.viewPager)), "asthma"));
    }

    @Test
    public void searchesReadBackFromTheCacheAreMarkedRecent() {
        PreviousSearchCache cache = PreviousSearchCache.getInstance(ApplicationProvider.getApplicationContext());
        // An ArrayList copy is passed, since List.of alone is immutable.
        cache.cacheItems("markedRecent", new ArrayList<>(List.of(new SearchResponse())));
        // An empty SearchResponse stored under a key comes back from that key with isRecentSearch
        // true.
        assertTrue(cache.getCachedResponses("markedRecent").get(0).isRecentSearch());
    }

    /**
     * Returns the tab fragment's view, which is null until that fragment has created it.
     */
    private static View page(ViewPager pager, int index) {
        Fragment fragment = ((ViewPagerAdapter) pager.getAdapter()).getItem(index);
        return fragment.getView();
    }

    private static List<String> tab(ViewPager pager, int index) {
        View view = page(pager, index);
        return view == null ? List.of() : texts(view);
    }

    /**
     * Exact match ignoring case: "ibuprofen" matches "Ibuprofen" but not "Ibuprofen 200 mg".
     */
    private static boolean has(List<String> texts, String text) {
        for (String t : texts) if (t.equalsIgnoreCase(text)) return true;
        return false;
    }

    /**
     * Delegates to AppStartTest.texts, the shared text flattener.
     */
    private static List<String> texts(View view) {
        return com.beltenex.android.AppStartTest.texts(view);
    }
}

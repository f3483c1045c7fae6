/*
 * Checks the older conditions tool on the content the first run installs, driving it by direct
 * calls rather than taps. The list is read from its HealthToolListFragment, the search is typed
 * through onQueryTextChange, and results come from the package-visible mSearchResultsAdapter,
 * which is why the test shares that field's package. The second test opens a condition, then a
 * search hit, then recreates the activity to see that the shown page survives the change and that
 * back returns to the list. Each step waits, because the list, the menu's adapter and the page
 * load all arrive after setup.
 */
package com.beltenex.android.activity.healthtools;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.conditions.ConditionsMainActivity;
import com.beltenex.android.model.HealthTool;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The older conditions tool (activity/healthtools/conditions; this test sits in the package of the
 * search box it types in), opened as the health tools menu opens it, on the content the older start's
 * first run installs: the conditions from A to Z, and a search by part of a name.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionsMainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theConditionsAreListedAndASearchFindsThemByName() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BelteNexSplashScreenTest.firstRun(app);
        ConditionsMainActivity activity = Robolectric.buildActivity(ConditionsMainActivity.class,
                new Intent(app, ConditionsMainActivity.class)).setup().get();
        HealthToolListFragment list = activity.getHealthToolListFragment();
        // The list fills after setup, so the test waits until it is non-empty before reading it.
        waitUntil(() -> list.getHealthToolList() != null && !list.getHealthToolList().isEmpty());
        // Five installed conditions, listed from A to Z, with Asthma first.
        assertEquals(5, list.getHealthToolList().size());
        assertEquals("Asthma", list.getHealthToolList().get(0).getName());

        // Typed in the action bar's search box (its menu is made once the screen is up).
        waitUntil(() -> activity.mSearchResultsAdapter != null);
        // "tri" sits inside "Gastritis" rather than at its start, so one hit shows the search
        // matches part of a name.
        activity.onQueryTextChange("tri");
        waitUntil(() -> activity.mSearchResultsAdapter.getCount() > 0);
        ListAdapter found = activity.mSearchResultsAdapter;
        assertEquals(1, found.getCount());
        assertEquals("Gastritis", ((HealthTool) found.getItem(0)).getName());
    }

    @Test
    public void aSecondConditionTappedInTheSearchShowsItsPageAndKeepsItWhenTurned() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BelteNexSplashScreenTest.firstRun(app);
        ActivityController<ConditionsMainActivity> screen = Robolectric.buildActivity(ConditionsMainActivity.class,
                new Intent(app, ConditionsMainActivity.class)).setup();
        ConditionsMainActivity activity = screen.get();
        HealthToolListFragment list = activity.getHealthToolListFragment();
        waitUntil(() -> list.getHealthToolList() != null && !list.getHealthToolList().isEmpty());
        activity.onHealthToolClicked(list.getHealthToolList().get(0));
        // Opening the first condition loads a page whose URL carries this id; the test waits for
        // it before searching.
        waitUntil(() -> page(activity).contains("091e9c5e8000a1a1"));

        waitUntil(() -> activity.mSearchResultsAdapter != null);
        activity.onQueryTextChange("tri");
        waitUntil(() -> activity.mSearchResultsAdapter.getCount() > 0);
        // The parent and view are passed as null and the call still works; position 0 is the first
        // search hit, Gastritis.
        activity.onItemClick(null, null, 0, 0);
        // Gastritis's page is shown, the one that save and share act on.
        waitUntil(() -> page(activity).contains("091e9c5e8000a1a3"));
        assertEquals("Gastritis", activity.getCurrentHealthTool().getName());

        // recreate() destroys and rebuilds the activity as a rotation would; get() then returns
        // the new instance, which must show the same page.
        screen.recreate();
        ConditionsMainActivity turned = screen.get();
        waitUntil(() -> page(turned).contains("091e9c5e8000a1a3"));
        // Back from a page returns to the list fragment, and the activity stays open.
        turned.onBackPressed();
        waitUntil(() -> turned.getHealthToolListFragment().isAdded());
        assertEquals(5, turned.getHealthToolListFragment().getHealthToolList().size());
        assertFalse(turned.isFinishing());
    }

    private static String page(ConditionsMainActivity activity) {
        WebView web = activity.findViewById(R.id.local_webview);
        // A missing WebView or one that has loaded nothing gives "", so the contains checks in
        // waitUntil stay false instead of throwing.
        String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
        return url == null ? "" : url;
    }
}

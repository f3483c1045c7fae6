package com.beltenex.android.activity.healthtools;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.activity.healthtools.conditions.ConditionsMainActivity;
import com.beltenex.android.model.HealthTool;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        waitUntil(() -> list.getHealthToolList() != null && !list.getHealthToolList().isEmpty());
        assertEquals(5, list.getHealthToolList().size());
        assertEquals("Asthma", list.getHealthToolList().get(0).getName());

        // Typed in the action bar's search box (its menu is made once the screen is up).
        waitUntil(() -> activity.mSearchResultsAdapter != null);
        activity.onQueryTextChange("tri");
        waitUntil(() -> activity.mSearchResultsAdapter.getCount() > 0);
        ListAdapter found = activity.mSearchResultsAdapter;
        assertEquals(1, found.getCount());
        assertEquals("Gastritis", ((HealthTool) found.getItem(0)).getName());
    }
}

/*
 * Runs TestsMainActivity after BelteNexSplashScreenTest.firstRun has installed content. It reads
 * the names in the fragment's A-to-Z mode, switches the action bar navigation to item 1 and
 * expects the top-search subset, then opens one test and checks the address the WebView loaded.
 */
package com.beltenex.android.activity.healthtools.tests;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolListFragment;
import com.beltenex.android.model.HealthTool;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests and procedures tool, opened as the health tools menu opens it, on the content the older
 * start's first run installs: the tests from A to Z, the top searches, and a test's page.
 */
@RunWith(RobolectricTestRunner.class)
public class TestsMainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theTestsAreListedAToZAndByTopSearchAndOneOpensItsPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Content has to be installed before the activity is built, because the list is read from
        // it.
        BelteNexSplashScreenTest.firstRun(app);
        TestsMainActivity activity = Robolectric.buildActivity(TestsMainActivity.class,
                new Intent(app, TestsMainActivity.class)).setup().get();
        HealthToolListFragment list = activity.getHealthToolListFragment();
        // The condition only asks for a non-empty list. In the expected order, MRI comes before
        // Mammogram because 'R' (82) is below 'a' (97) when names are compared by code unit.
        waitUntil(() -> list.getHealthToolList() != null && !list.getHealthToolList().isEmpty());
        // In the database's own order of names (capitals first).
        assertEquals(List.of("Blood Test", "Colonoscopy", "MRI", "Mammogram", "X-Ray"), names(list.getHealthToolList()));

        // Navigation item 1 reloads the same fragment with top searches. The wait is on size 3,
        // since the list object and its size change from the A-to-Z load.
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        waitUntil(() -> list.getHealthToolList().size() == 3);
        assertEquals(List.of("Blood Test", "Mammogram", "X-Ray"), names(list.getHealthToolList()));

        // Index 1 of the top-search list is Mammogram, so its guide page is expected.
        activity.onHealthToolClicked(list.getHealthToolList().get(1));
        waitUntil(() -> activity.findViewById(R.id.local_webview) != null
                && shadowOf((WebView) activity.findViewById(R.id.local_webview)).getLastLoadedUrl() != null);
        String page = shadowOf((WebView) activity.findViewById(R.id.local_webview)).getLastLoadedUrl();
        // startsWith is used because a query string follows the page address.
        assertTrue(page, page.startsWith("https://www.healthsite.example/a-to-z-guides/mammogram?"));
    }

    /**
     * Copies the names in list order so they can be compared with a List of expected names.
     */
    private static List<String> names(List<HealthTool> tools) {
        List<String> names = new ArrayList<>();
        for (HealthTool tool : tools) {
            names.add(tool.getName());
        }
        return names;
    }
}

/*
 * Opens FirstAidActivity on the application after the splash screen test's firstRun has been run
 * on it, then checks the topics its HealthToolListFragment loads and the address that one topic
 * loads into a WebView. The list fills later, so the test waits until it is non-empty before
 * expecting five topics with Burns first.
 */
package com.beltenex.android.activity.healthtools.firstaid;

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

import java.util.List;

/**
 * The first aid tool, opened as the health tools menu opens it, on the content the older start's
 * first run installs: the topics from A to Z, and a topic's page (its address given without a
 * scheme in the database).
 */
@RunWith(RobolectricTestRunner.class)
public class FirstAidActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theTopicsAreListedAndOneOpensItsPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // firstRun is run on the application before the activity is built, so whatever it installs
        // is already there when the activity starts.
        BelteNexSplashScreenTest.firstRun(app);
        FirstAidActivity activity = Robolectric.buildActivity(FirstAidActivity.class,
                new Intent(app, FirstAidActivity.class)).setup().get();
        HealthToolListFragment list = activity.getHealthToolListFragment();
        waitUntil(() -> list.getHealthToolList() != null && !list.getHealthToolList().isEmpty());
        List<HealthTool> topics = list.getHealthToolList();
        assertEquals(5, topics.size());
        assertEquals("Burns", topics.get(0).getName());

        // Calling onHealthToolClicked directly stands for tapping the first row; the WebView may
        // appear and load later, so the wait checks both that the view exists and that it has
        // loaded an address.
        activity.onHealthToolClicked(topics.get(0));
        waitUntil(() -> activity.findViewById(R.id.local_webview) != null
                && shadowOf((WebView) activity.findViewById(R.id.local_webview)).getLastLoadedUrl() != null);
        String page = shadowOf((WebView) activity.findViewById(R.id.local_webview)).getLastLoadedUrl();
        // startsWith rather than equals allows for anything appended after the topic's path.
        assertTrue(page, page.startsWith("http://www.healthsite.example/first-aid/burns-treatment"));
    }
}

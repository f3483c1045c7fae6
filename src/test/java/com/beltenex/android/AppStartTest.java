/*
 * Follows the app from the launcher intent to a filled home feed under Robolectric, on a tall
 * screen. launch builds SplashActivity from an intent and polls until the splash starts another
 * activity, then returns that intent. The test builds HomeActivity from the returned intent and
 * reads the feed through texts, which walks the visible view tree. The StandIn rule provides the
 * server whose base URL the version URL is checked against, and ReminderTestSupport.setUp runs
 * before each test so that a reminder can be created for the home screen. launch and texts are
 * public static so that other tests can reuse them.
 */
package com.beltenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.activity.home.HomeActivity;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;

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
 * Starting the app: the launcher's SplashActivity checks for a forced update, asks for consent,
 * applies the stored environments and opens HomeActivity, whose feed comes from the server.
 */
// A tall screen, so the whole feed is laid out at once.
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h1800dp")
public class AppStartTest {

    /**
     * StandIn as a JUnit rule wraps every test; its server() supplies the base URL asserted below.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        ReminderTestSupport.setUp();
    }

    @Test
    public void theLauncherOpensHomeWithItsFeed() throws Exception {
        // A reminder for today and a stored ads environment (QA) from an earlier run
        ReminderTestSupport.createCustomReminder("Aspirin", "81", 8, 0);
        // commit writes synchronously, so the stored environment is in place before the splash
        // starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("wbmd_env_adsEnvType", "2").commit();

        Intent home = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The stored string "2" comes back as the int 2, which shows the splash applied the stored
        // environment.
        assertEquals(2, BelteNexEnvironment.getAdsEnvironment());
        // The version URL is built on the StandIn server's base URL, so the forced-update check is
        // sent to it.
        assertEquals(standIn.server().baseUrl() + "/app-updates/ver.xml", BelteNexEnvironment.getVersionUrl());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        HomeActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        // The feed fills in asynchronously; the wait ends once one server headline is visible, and
        // the other texts are then read from a single snapshot.
        StandIn.waitUntil(() -> texts(root).contains("Flu Season Starts Early This Year"));
        List<String> texts = texts(root);
        for (String tool : new String[] {"Symptom Checker", "Pill Identifier", "Drug Savings", "Med Reminders",
                "Interaction Checker", "Track Symptoms"}) {
            assertTrue(tool, texts.contains(tool));
        }
        assertTrue(texts.contains("Top Stories"));
        assertTrue(texts.contains("Daily Walks Linked to Lower Blood Pressure"));
        assertTrue(texts.contains("A Good Night's Sleep Helps Memory"));
        assertTrue(texts.contains("Aspirin"));
        // isShown requires the carousel and all of its ancestors to be visible.
        assertTrue(root.findViewById(R.id.home_carousal).isShown());
        // The first HomeActivity is torn down before the second launch.
        controller.pause().stop().destroy();

        // A push whose link came through empty opens home, as a plain launch does
        Intent fromPush = launch(new Intent(Intent.ACTION_MAIN).putExtra("openURL", ""));
        assertEquals(HomeActivity.class.getName(), fromPush.getComponent().getClassName());
    }

    /** Starts SplashActivity with the intent and returns the screen it opens. */
    public static Intent launch(Intent intent) throws Exception {
        // setup runs create, start and resume; the splash then continues asynchronously, so the
        // activity it starts is polled for.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes the intent it returns, so the intent is kept in started,
        // and the wait ends at the first one.
        StandIn.waitUntil(() -> {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) started.add(next);
            return !started.isEmpty();
        });
        return started.get(0);
    }

    /**
     * Returns the trimmed texts of visible, non-empty TextViews in depth-first order, starting
     * from view.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden
        // sections add no texts.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text is skipped, but text made only of whitespace is added as an empty string
        // after trim.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}

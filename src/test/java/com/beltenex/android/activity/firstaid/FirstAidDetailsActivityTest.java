/*
 * Drives the older dashboard's First aid screens through Robolectric, always starting from
 * BelteNexSplashScreenTest.firstRun. The My First Aid tests also sign in before opening the
 * screens. dashboardFirstAid builds the main activity, clicks its First aid button and builds
 * FirstAidMainActivity from the intent that click started. openTopic repeats the same pattern one
 * level down: it clicks a list row and builds FirstAidDetailsActivity from the next started
 * intent. The two public helpers are static and take only a Context, so they need no instance of
 * this test.
 */
package com.beltenex.android.activity.firstaid;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.beltenex.testing.StandIn.waitUntilQuiet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.BelteNexMainActivity;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.signin.SignInActivityTest;
import com.beltenex.android.settings.Settings;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The older dashboard's First aid, after the first run installed the content: the list of common
 * topics, a topic's page from the installed files, and a signed-in user's My First Aid.
 */
@RunWith(AndroidJUnit4.class)
public class FirstAidDetailsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aTopicFromTheDashboardShowsItsPage() {
        BelteNexSplashScreenTest.firstRun(context);
        FirstAidMainActivity topics = openFromTheDashboard(context);
        // Three common topics are listed; the row 2 opened below is the third of them.
        assertEquals(3, topics.getListView().getAdapter().getCount());
        FirstAidDetailsActivity page = openTopic(topics, 2);
        assertEquals("Sprains", ((TextView) page.findViewById(R.id.headerTextView)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // the page takes the screen below the header (Robolectric gives a WebView no frame, only its measure)
        assertTrue(web.getMeasuredHeight() > 0);
        // the topic's file, as the first run installed it
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The URL's path is turned into a File and its length checked, so the page must come from
        // a non-empty file on disk, not just carry the right name; the URL itself is the failure
        // message.
        assertTrue(loaded, loaded.endsWith("/sprains.html") && new File(Uri.parse(loaded).getPath()).length() > 0);
    }

    @Test
    public void leavingMyFirstAidWhileItLoadsClosesItsProgressDialog() {
        BelteNexSplashScreenTest.firstRun(context);
        SignInActivityTest.signInOnTheOlderSignIn(context);
        ActivityController<FirstAidMainActivity> topics = dashboardFirstAid(context);
        // The click starts the My First Aid load. Pausing straight after, before waitUntilQuiet
        // lets it finish, leaves the screen while the load is still running.
        topics.get().findViewById(R.id.myButton).performClick();
        topics.pause();
        waitUntilQuiet();
        // Every ProgressDialog ever shown must now be closed; dialogs of other kinds are ignored.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void aSavedTopicIsListedOnceWhenMyFirstAidIsLeftWhileLoadingAndOpenedAgain() {
        BelteNexSplashScreenTest.firstRun(context);
        SignInActivityTest.signInOnTheOlderSignIn(context);
        // Saving goes through the topic page's menu, and the wait for the Saved toast makes sure
        // the save is done before My First Aid is opened.
        shadowOf(openTopic(openFromTheDashboard(context), 2)).clickMenuItem(BelteNexMenu.MENU_SAVE);
        waitUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        ActivityController<FirstAidMainActivity> topics = dashboardFirstAid(context);
        topics.get().findViewById(R.id.myButton).performClick();
        // The case under test is a pause and resume while the list still loads. Exactly one row
        // afterwards means the topic saved above is not listed twice, however the loads overlap.
        topics.pause().resume();
        waitUntilQuiet();
        ListView list = topics.get().getListView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Sprains", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.savedRowTitle)).getText().toString());
    }

    /** The older dashboard (after its first run) -> First aid: the list of common topics. */
    public static FirstAidMainActivity openFromTheDashboard(Context context) {
        return dashboardFirstAid(context).get();
    }

    private static ActivityController<FirstAidMainActivity> dashboardFirstAid(Context context) {
        // Saved before the main activity is built, so its setup already sees the setting.
        Settings.singleton(context).saveSetting("firstTourVisit", "1");
        BelteNexMainActivity main = Robolectric.buildActivity(BelteNexMainActivity.class,
                new Intent(context, BelteNexMainActivity.class)).setup().get();
        main.findViewById(R.id.FirstAidButton).performClick();
        // Robolectric does not launch started activities, so the intent the click queued is taken
        // from the main activity's shadow and built by hand; setup runs create, start and resume.
        return Robolectric.buildActivity(FirstAidMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The topic of the given row, opened as the list opens it (Sprains is row 2). */
    public static FirstAidDetailsActivity openTopic(FirstAidMainActivity topics, int row) {
        ListView list = topics.getListView();
        // The ListView shadow runs the list's item-click listener for that row, which leaves the
        // topic's intent as the next started activity.
        shadowOf(list).performItemClick(row);
        return Robolectric.buildActivity(FirstAidDetailsActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().get();
    }
}

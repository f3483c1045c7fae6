/*
 * Exercises the saved-items profile screen, HomeSavedActivity. Items are put straight into the
 * SavedPapixManager store through save(), then the screen is built and checked by its visible
 * texts through AppStartTest.texts. Rows are reached by finding the visible TextView with the
 * exact text and climbing to the nearest ancestor that has a click listener. The tests check that
 * saved news articles are listed and open NewsViewerActivity, that a long press plus the trash
 * removes one from both list and store, and that empty sections offer search or, after a
 * signed-out screenings push, registration.
 */
package com.beltenex.android.activity.healthtools.saved.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.AppStartTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager;
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener;
import com.beltenex.android.activity.home.HomeSearchActivity;
import com.beltenex.android.activity.news.activities.NewsViewerActivity;
import com.beltenex.android.service.SimulLyticsPushHandlerActivity;
import com.beltenex.testing.StandIn;
import com.beltenex.wbmdrxreminders.ReminderTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity;
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * Profile and saved items: the profile lists the user's tools and saved sections, a saved article
 * opens in the news viewer, and one is deleted from the list and the store.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h1800dp")
public class HomeSavedActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        ReminderTestSupport.setUp();
    }

    @Test
    public void savedArticlesOpenAndOneIsDeleted() throws Exception {
        // Two articles with distinct ids. Both must appear once the Articles section is opened.
        save("1001", "Flu Season Starts Early This Year");
        save("1002", "A Good Night's Sleep Helps Memory");
        // An item without an id is not kept
        save("", "Untitled Story");

        // setup() brings the activity to resumed. The decor view is then searched, so texts in any
        // part of the window count.
        HomeSavedActivity screen = Robolectric.buildActivity(HomeSavedActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The section list fills asynchronously, so the Articles label is awaited before anything
        // is clicked.
        StandIn.waitUntil(() -> AppStartTest.texts(root).contains("Articles"));
        assertTrue(AppStartTest.texts(root).contains("My Tools"));

        clickRowWithText(root, "Articles");
        StandIn.waitUntil(() -> AppStartTest.texts(root).contains("A Good Night's Sleep Helps Memory"));
        assertTrue(AppStartTest.texts(root).contains("Flu Season Starts Early This Year"));
        assertFalse(AppStartTest.texts(root).contains("Untitled Story"));

        clickRowWithText(root, "Flu Season Starts Early This Year");
        // Robolectric records started intents instead of launching them. getNextStartedActivity
        // takes the one the row click produced.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("from_save", opened.getStringExtra("tag"));

        // A long press selects the row; the trash deletes it
        View row = rowWithText(root, "A Good Night's Sleep Helps Memory");
        // The long press must put the screen into a selection state that shows the trash view.
        // Idling applies that before the trash is looked up.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View trash = root.findViewById(R.id.trash);
        assertNotNull(trash);
        trash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppStartTest.texts(root).contains("A Good Night's Sleep Helps Memory"));
        assertTrue(AppStartTest.texts(root).contains("Flu Season Starts Early This Year"));
        // A fresh SavedPapixData with the same id, title and news type is used to ask the store,
        // so the check does not depend on the list's own objects.
        assertFalse(SavedPapixManager.getInstance().isSaved(article("1002", "A Good Night's Sleep Helps Memory"), context));
        assertTrue(SavedPapixManager.getInstance().isSaved(article("1001", "Flu Season Starts Early This Year"), context));
    }

    @Test
    public void sectionsWithNothingSavedSayHowToFillThem() throws Exception {
        // Nothing is saved in this test, so the Conditions section has nothing and must show its
        // empty-state text.
        HomeSavedActivity screen = Robolectric.buildActivity(HomeSavedActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        StandIn.waitUntil(() -> AppStartTest.texts(root).contains("Conditions"));
        clickRowWithText(root, "Conditions");
        StandIn.waitUntil(() -> AppStartTest.texts(root).contains(context.getString(R.string.empty_state_tap_heart_condition)));
        // The empty state's search button must start HomeSearchActivity.
        clickRowWithText(root, context.getString(R.string.empty_state_btn_search_beltenex));
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The screenings push, signed out: the profile opens on screenings, which offers registration
        Intent push = shadowOf(Robolectric.buildActivity(SimulLyticsPushHandlerActivity.class,
                new Intent().putExtra("push_deep_link", "wbmd://profile/screenings")).setup().get()).getNextStartedActivity();
        // The intent the push handler started for the screenings deep link is handed to
        // HomeSavedActivity, so the screen opens just as that push would open it.
        HomeSavedActivity screenings = Robolectric.buildActivity(HomeSavedActivity.class, push).setup().get();
        View screeningsRoot = screenings.getWindow().getDecorView();
        StandIn.waitUntil(() -> AppStartTest.texts(screeningsRoot).contains(context.getString(R.string.empty_state_tap_screening_logedout)));
        clickRowWithText(screeningsRoot, "Register");
        assertEquals(RegisterActivity.class.getName(), shadowOf(screenings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The listener's callbacks are all empty, so the store's result is not checked here. The later
     * list and isSaved checks show what was kept, and idling runs any work save posted to the main
     * looper.
     */
    private void save(String id, String title) throws Exception {
        SavedPapixManager.getInstance().save(context, article(id, title), new OnSavedListener() {
            @Override public void onSaved(long rowId, String msg) { }
            @Override public void onRemoved(int updateId, String msg) { }
            @Override public void onError(long rowId, String msg) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a news-type item holding only id and title. It is used both to save and to query the
     * store.
     */
    private static SavedPapixData article(String id, String title) {
        SavedPapixData item = new SavedPapixData();
        item.setItemId(id);
        item.setTitle(title);
        item.setType(SavedPapixContentType.news);
        return item;
    }

    /** Clicks the nearest clickable view around the text. */
    private static void clickRowWithText(View root, String text) {
        rowWithText(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with the text as message when no visible view shows it. The loop climbs while the view
     * has no click listener and stops at the root, so a text with no clickable ancestor returns
     * the root view.
     */
    private static View rowWithText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search in child order that returns the first match. A view that is not VISIBLE
     * is skipped together with its whole subtree. contentEquals compares against the CharSequence,
     * so styled text still matches.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

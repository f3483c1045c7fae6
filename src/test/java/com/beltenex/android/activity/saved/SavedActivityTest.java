/*
 * Works through the older dashboard's Saved screen. openSavedWithAmoxicillin does the setup in
 * order: first run, tour marked as seen, older sign-in, Amoxicillin saved from DrugsMainActivity,
 * then the Saved button on BelteNexMainActivity. It waits until the list holds two rows, a section
 * header and the drug. The SafeViewFlipper pdflip shows child 0 when the list loaded and child 3
 * after a refresh that could not find the content. The long-press test sends raw touch events and
 * advances the main looper past the long-press timeout, so the dialog appears without any activity
 * being started.
 */
package com.beltenex.android.activity.saved;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.BelteNexMainActivity;
import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolMainActivityTest;
import com.beltenex.android.activity.healthtools.drugs.DrugsMainActivity;
import com.beltenex.android.activity.signin.SignInActivityTest;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.testing.AndroidSaxParsers;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The older dashboard's Saved, for a user signed in on the older sign-in: what the user saved in
 * the health tools is listed, and a long press on it asks whether to open or delete it; without the
 * installed content the refresh still ends.
 */
@RunWith(AndroidJUnit4.class)
public class SavedActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aDrugSavedInTheHealthToolsIsListed() {
        SavedActivity saved = openSavedWithAmoxicillin();
        ListView list = saved.getListView();
        // Child 0 of the flipper is the loaded list.
        assertEquals(0, ((SafeViewFlipper) saved.findViewById(R.id.pdflip)).getDisplayedChild());
        // the section's header row, then the drug
        assertEquals("Amoxicillin", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.savedRowTitle)).getText().toString());
    }

    @Test
    public void theRefreshEndsWhenTheContentCouldNotBeInstalled() {
        // no first run: the content database the saved ids are looked up in is missing
        SignInActivityTest.signInOnTheOlderSignIn(context);
        // The drug is saved with first run skipped, so there is nothing to look its id up in.
        HealthToolMainActivityTest.saveAmoxicillin(Robolectric.buildActivity(DrugsMainActivity.class,
                new Intent(context, DrugsMainActivity.class)).setup().get());
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, new Intent(context, SavedActivity.class)).setup().get();
        // Settings.isAllUpToDate turning true marks the end of the refresh.
        waitUntil("the refresh to end", Settings::isAllUpToDate);
        // No progress dialog may still be showing once the refresh has ended.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Child 3 of the flipper is what shows when the saved items could not be looked up.
        assertEquals(3, ((SafeViewFlipper) saved.findViewById(R.id.pdflip)).getDisplayedChild());
    }

    @Test
    public void aLongPressOnASavedItemAsksOpenOrDeleteWithoutOpeningIt() {
        SavedActivity saved = openSavedWithAmoxicillin();
        ListView list = saved.getListView();
        // Waits until both rows are laid out as children, so the drug row at index 1 has real
        // bounds.
        waitUntil(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        // Any earlier recorded starts are cleared, so the null check below can only fail because
        // of this press.
        shadowOf(saved).clearNextStartedActivities();
        // The row's center in list coordinates, where both events are sent.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock twice the long-press timeout lets the long-press callback fire while
        // the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        // The up event keeps the down time of the press it ends.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Amoxicillin", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(saved).getNextStartedActivity());
    }

    /** Amoxicillin saved in the health tools, then the older dashboard's Saved, listing it. */
    private SavedActivity openSavedWithAmoxicillin() {
        BelteNexSplashScreenTest.firstRun(context);
        // The tour is marked as already visited before the dashboard is built.
        Settings.singleton(context).saveSetting("firstTourVisit", "1");
        SignInActivityTest.signInOnTheOlderSignIn(context);
        // Medicine (as the health tools menu opens it), then Amoxicillin saved
        HealthToolMainActivityTest.saveAmoxicillin(Robolectric.buildActivity(DrugsMainActivity.class,
                new Intent(context, DrugsMainActivity.class)).setup().get());

        BelteNexMainActivity main = Robolectric.buildActivity(BelteNexMainActivity.class,
                new Intent(context, BelteNexMainActivity.class)).setup().get();
        main.findViewById(R.id.SavedButton).performClick();
        // Built from the intent the Saved button recorded.
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = saved.getListView();
        // Two rows: the section header and the drug.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return saved;
    }
}

/*
 * Checks the app's reaction to "has_new_items_event" local broadcasts while a plain Activity is in
 * front. Each broadcast names a kind, and the test then checks that SharedPreferenceManager
 * reports that kind as new. This holds both right after setup and after the screen goes through
 * pause and stop and then start and resume.
 */
package com.beltenex.android.db;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.task.CheckForItemsUpdateReceiver;
import com.beltenex.android.util.SharedPreferenceManager;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app's own reactions to its screens coming to and leaving the front. */
@RunWith(AndroidJUnit4.class)
public class BelteNexApplicationTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context app = ApplicationProvider.getApplicationContext();

    /** A new saved item marks its kind as new while the app is in front, also after a return from the background. */
    @Test
    public void aNewItemBroadcastMarksItsKindWhileTheAppIsInFront() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Idles the main looper so anything posted while the screen came to the front has run
        // before the first broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        newItem("conditions");
        assertTrue(SharedPreferenceManager.getUserHaveNewConditions(app));

        // The screen goes to the background and then returns, so the second broadcast arrives
        // after a return to the front.
        screen.pause().stop();
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        newItem("drugs");
        assertTrue(SharedPreferenceManager.getUserHaveNewDrugs(app));
        screen.pause().stop().destroy();
    }

    private void newItem(String kind) {
        // The NEW_ITEM extra names the kind, and NEW_ITEM_BOOL set to true marks it as new.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("has_new_items_event")
                .putExtra(CheckForItemsUpdateReceiver.NEW_ITEM, kind)
                .putExtra(CheckForItemsUpdateReceiver.NEW_ITEM_BOOL, true));
        // LocalBroadcastManager delivers on the main looper, so it is idled before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Checks the older first-run path. BelteNexMainActivity started with ACTION_MAIN starts
 * BelteNexSplashScreen, which copies the bundled content into the app directory and finishes with
 * RESULT_OK. Once that result is fed back, the dashboard shows dialog 1001 and the server's
 * version settings are stored in SavedUserDatabase. firstRun is public static so other tests can
 * install the content without these assertions. Both paths first make StatFs report free space,
 * because the install checks for room before copying.
 */
package com.beltenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.db.SavedUserDatabase;
import com.beltenex.android.model.ServerVersionSettings;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

/**
 * The older dashboard started by ACTION_MAIN opens its start screen, which on the first run
 * installs the health content the app ships (the content database, the first aid and the legal
 * pages) into the app directory, returns, and asks the server's version file whether the app is up
 * to date: the dashboard then offers the newer version (an optional update), with the server's text.
 */
@RunWith(AndroidJUnit4.class)
public class BelteNexSplashScreenTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The older start's first run, which installs the health content the older tools read. */
    public static void firstRun(Context context) {
        deviceWithRoom(context);
        BelteNexSplashScreen splash = Robolectric.buildActivity(BelteNexSplashScreen.class,
                new Intent(context, BelteNexSplashScreen.class)).setup().get();
        // The splash finishing marks the install as done; callers that skipped this wait could
        // read files that are not yet copied.
        StandIn.waitUntil(splash::isFinishing);
    }

    /** A device with 40 MB free (the install asks for 4). */
    private static void deviceWithRoom(Context context) {
        // The arguments are block count, free blocks and available blocks: 10240 blocks at
        // ShadowStatFs's 4096-byte block size make 40 MB.
        ShadowStatFs.registerStats(context.getFilesDir(), 10240, 10240, 10240);
    }

    @Test
    public void theFirstRunInstallsTheContentAndTheVersionCheckOffersTheNewerApp() throws Exception {
        deviceWithRoom(context);
        // The stored version is set below the server's 12.1, so the check finds a newer version to
        // offer.
        Settings.singleton(context).saveSetting("AppVersion", "11.27");
        Intent main = new Intent(context, BelteNexMainActivity.class).setAction(Intent.ACTION_MAIN);
        BelteNexMainActivity dashboard = Robolectric.buildActivity(BelteNexMainActivity.class, main).setup().get();

        // On ACTION_MAIN the dashboard starts the splash, and that intent is read here from the
        // recorded started activities.
        Intent toSplash = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BelteNexSplashScreen.class.getName(), toSplash.getComponent().getClassName());
        BelteNexSplashScreen splash = Robolectric.buildActivity(BelteNexSplashScreen.class, toSplash).setup().get();
        StandIn.waitUntil(splash::isFinishing);
        // RESULT_OK is the result handed back to the dashboard below through receiveResult, which
        // completes the round trip.
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        // what the tools, the first aid pages and the legal pages read
        for (String name : List.of("BelteNex.db", "burns.html", "legalcombined.html", "privacypolicy.html",
                "termsandconditions.html")) {
            // Each file must exist and be non-empty; File.length returns 0 for a missing file, so
            // a missing file fails too.
            assertTrue(name, new File(MemoryUtil.getAppDirectoryPath(context), name).length() > 0);
        }
        // receiveResult delivers the splash's result to the dashboard, and the dashboard then asks
        // for the server's version file.
        shadowOf(dashboard).receiveResult(toSplash, Activity.RESULT_OK, null);

        // Robolectric's showDialog builds dialogs with onCreateDialog(int) only, not the
        // onCreateDialog(int, Bundle) the dashboard builds its update offers with; it keeps the id
        StandIn.waitUntil(() -> Integer.valueOf(1001).equals(shadowOf(dashboard).getLastShownDialogId()));
        // The version file's contents end up in SavedUserDatabase, so the app version and the
        // update text are read from there.
        ServerVersionSettings fromServer = SavedUserDatabase.get().getServerVersionSettings();
        assertEquals("12.1", fromServer.getAppVersion());
        assertEquals("Version 12.1 is available with a faster symptom checker.", fromServer.getUpdateText());
    }
}

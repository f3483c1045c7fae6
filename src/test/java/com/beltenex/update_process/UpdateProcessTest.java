/*
 * Runs the update process library against the rule's server under a plain Application.
 * runUpdateCheck picks the version file the server gives and builds a fresh activity. It then sets
 * up the UpdateProcess singleton with that activity and with date storage backed by
 * lastOptionalUpdatePopup, runs the check and idles the main looper. The tests read the latest
 * dialog to see whether an update was offered, and feed the content updater a cut-short archive to
 * check that no new content version is saved.
 */
package com.beltenex.update_process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.beltenex.testing.StandIn;
import com.beltenex.update_process.app.AppData;
import com.beltenex.update_process.content.ContentData;
import com.beltenex.update_process.content.ProductionContentUpdater;
import com.beltenex.update_process.date.GetSaveDate;
import com.beltenex.update_process.legal.LegalData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import beltenex.com.environmentswitcher.EnvironmentManager;

/** The update process is a library of its own: it runs under a plain Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateProcessTest {

    /** The app version that stubs/server/data/foundation/ver.xml names as both current and minimum. */
    private static final int APP_VERSION = 1;

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * This is the date the update process reads as the last optional offer and writes through
     * saveDate. JUnit makes a new test object for each test, so it starts at 0 in each one.
     */
    private long lastOptionalUpdatePopup;

    @Test
    public void updateCheckShowsMandatoryOrOptionalUpdateOrNothing() throws Exception {
        runUpdateCheck("ver.xml");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        runUpdateCheck("ver-optional.xml");
        assertEquals("Optional Update", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The mandatory dialog still shows right after an optional one was offered in the same
        // test.
        runUpdateCheck("ver-mandatory.xml");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mandatory Update", shadowOf(dialog).getTitle().toString());
        // isCancelable false means the mandatory dialog cannot be dismissed with back or an
        // outside tap.
        assertEquals(false, shadowOf(dialog).isCancelable());
    }

    @Test
    public void optionalUpdateIsNotOfferedAgainWithin48HoursOfTheLastOffer() throws Exception {
        // 47 hours back, which is 169,200,000 ms, lies inside the 48-hour window, so the optional
        // offer is held back.
        lastOptionalUpdatePopup = System.currentTimeMillis() - 47 * 60 * 60 * 1000L;
        runUpdateCheck("ver-optional.xml");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aContentArchiveCutShortIsNotTakenAsTheNewVersion() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        // A one-slot array lets the lambda below record the version it is handed, since a lambda
        // cannot assign a captured local.
        int[] savedVersion = {0};
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write(new byte[1000]);
        }
        new ProductionContentUpdater(new ContentData(dir, dir, version -> savedVersion[0] = version),
                (url, localDirectory, fileName) -> Files.write(new File(localDirectory, fileName).toPath(),
                        Arrays.copyOf(bytes.toByteArray(), 40)))
                .performContentUpdate("http://localhost/content.zip", 1, 2);
        // A 0 here means the version callback never ran.
        assertEquals(0, savedVersion[0]);
    }

    /** Serves the given version file, then runs the update check as the app does (Updater). */
    private void runUpdateCheck(String versionFile) throws Exception {
        // Tells the server which version file to serve for the version request that follows.
        standIn.send("PUT", "/standin/foundation/version-file", versionFile);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String dir = activity.getFilesDir().getPath();
        AppData appData = new AppData(new GetSaveDate() {
            @Override
            public long getLastDateInMillisecondsSince1970utc() {
                return lastOptionalUpdatePopup;
            }

            @Override
            public void saveDate(long millisecondsSince1970utc) {
                lastOptionalUpdatePopup = millisecondsSince1970utc;
            }
        }, "market://details?id=com.beltenex.android");
        // setup runs on each call, so the singleton uses this run's activity and date storage; the
        // last argument shows each dialog it is handed.
        UpdateProcess.getInstance().setup(activity, appData,
                new ContentData(dir, dir, version -> { }),
                new LegalData(dir, dir, version -> { }, "file://" + dir + "/legalcombined.html", "BelteNex"),
                dialog -> dialog.show());

        String versionUrl = EnvironmentManager.getInstance(activity).getRequestLink("APP_VERSION_FILE");
        UpdateProcess.getInstance().runUpdateProcess(versionUrl, APP_VERSION, 0, 0);
        // Idling runs any main-looper work the check left behind, so a dialog is showing before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

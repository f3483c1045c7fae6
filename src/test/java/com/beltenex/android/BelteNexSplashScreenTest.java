package com.beltenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.db.ContentSQLHelper;
import com.beltenex.android.db.SavedUserDatabase;
import com.beltenex.android.model.ServerVersionSettings;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The older dashboard started by ACTION_MAIN opens its start screen, which finds the health content
 * of an earlier run in place, returns, and asks the server's version file whether the app is up to
 * date: the dashboard then offers the newer version (an optional update), with the server's text.
 */
@RunWith(AndroidJUnit4.class)
public class BelteNexSplashScreenTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The content database and version an earlier run installed. */
    private void contentOfAnEarlierRun() throws Exception {
        String sql;
        try (InputStream in = context.getAssets().open("BelteNex.sql")) {
            sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                MemoryUtil.getAppDirectoryPath(context) + ContentSQLHelper.DEFAULT_DATABASE_NAME, null);
        for (String statement : sql.split(";\\s*\\n")) {
            if (!statement.replaceAll("(?m)^--.*$", "").trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
        db.close();
        Settings.singleton(context).saveSetting("versionPref", "3.0");
        Settings.singleton(context).saveSetting("AppVersion", "11.27");
    }

    @Test
    public void theStartScreenReturnsAndTheVersionCheckOffersTheNewerApp() throws Exception {
        contentOfAnEarlierRun();
        Intent main = new Intent(context, BelteNexMainActivity.class).setAction(Intent.ACTION_MAIN);
        BelteNexMainActivity dashboard = Robolectric.buildActivity(BelteNexMainActivity.class, main).setup().get();

        Intent toSplash = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BelteNexSplashScreen.class.getName(), toSplash.getComponent().getClassName());
        BelteNexSplashScreen splash = Robolectric.buildActivity(BelteNexSplashScreen.class, toSplash).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        shadowOf(dashboard).receiveResult(toSplash, Activity.RESULT_OK, null);

        // Robolectric's showDialog builds dialogs with onCreateDialog(int) only, not the
        // onCreateDialog(int, Bundle) the dashboard builds its update offers with; it keeps the id
        StandIn.waitUntil(() -> Integer.valueOf(1001).equals(shadowOf(dashboard).getLastShownDialogId()));
        ServerVersionSettings fromServer = SavedUserDatabase.get().getServerVersionSettings();
        assertEquals("12.1", fromServer.getAppVersion());
        assertEquals("Version 12.1 is available with a faster symptom checker.", fromServer.getUpdateText());
    }
}

/*
 * Checks the static under-age rule of Settings against the age stored through its singleton:
 * nothing stored and an empty value both count as not under age, and 13 is the first age that is
 * not under age.
 */
package com.beltenex.android.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

// A plain Application: these rules do not need the app's start.
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class SettingsTest {

    @Test
    public void onlyAStoredAgeUnder13MakesTheUserUnderAge() {
        Settings settings = Settings.singleton(ApplicationProvider.getApplicationContext());
        assertFalse(Settings.isUserUnderAge());

        // 12 and 13 sit on either side of the cut, so any change to the comparison shows here.
        settings.saveSetting("user_age", "12");
        assertTrue(Settings.isUserUnderAge());
        settings.saveSetting("user_age", "13");
        assertFalse(Settings.isUserUnderAge());
        settings.saveSetting("user_age", "");
        assertFalse(Settings.isUserUnderAge());
    }
}

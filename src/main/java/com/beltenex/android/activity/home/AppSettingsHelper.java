/*
 * Reads and writes user settings through the Settings singleton for the home screens. It decides
 * whether the symptom checker needs age or gender entered, and makes sure a device identifier is
 * stored under "uuid".
 */
package com.beltenex.android.activity.home;

import android.app.Activity;

import com.beltenex.android.settings.Settings;

import java.util.UUID;

public class AppSettingsHelper {
    private Activity mContext;

    private static final String TAG = AppSettingsHelper.class.getSimpleName();

    public AppSettingsHelper(Activity activity) {
        this.mContext = activity;
    }

    /**
     * True when age is missing or "0", or gender is not M or F in either case; e.g. age "34" with
     * gender "n" still returns true.
     */
    public boolean shouldShowSymptomCheckerSettings() {
        return Settings.singleton(mContext).getSetting("age", "0").equals("0") ||
                !isGenderSet();
    }

    private boolean isGenderSet() {
        String gender = Settings.singleton(mContext).getSetting("gender", "N");
        return (gender.equalsIgnoreCase("M") ||
                gender.equalsIgnoreCase("F"));
    }

    /**
     * Creates a random UUID only when none is stored, so later calls keep the same identifier.
     */
    public void updateDeviceIdSetting() {
        Settings settings = Settings.singleton(mContext);
        String uuid = settings.getSetting("uuid", null);

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            settings.saveSetting("uuid", uuid);
        }
    }
}

/*
 * Copies the ads environment, the OS release and some settings values into an ad request builder,
 * then returns it for further chaining.
 */
package com.beltenex.android.ads;

import android.os.Build;

import com.welrafen.adlibrary.model.AdRequest;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.settings.Settings;

public class SettingsAdHelper {

    public static AdRequest.AdRequestBuilder addParametersFromSettings(Settings settings, AdRequest.AdRequestBuilder builder) {

        int beltenexEnv = BelteNexEnvironment.getAdsEnvironment();
        // Environments 0 to 3 are sent as their digit string; any other value leaves env unset.
        if (beltenexEnv == 0) {
            builder.env("0");
        } else if (beltenexEnv == 1) {
            builder.env("1");
        } else if (beltenexEnv == 2) {
            builder.env("2");
        } else if (beltenexEnv == 3) {
            builder.env("3");
        }

        // Send in version of OS
        builder.os(Build.VERSION.RELEASE);

        // A null settings object skips app version, gender and sessions; empty values are not
        // sent.
        if (settings != null) {
            String versionName = settings.getSetting("AppVersion", "");
            if (StringExtensions.isNotEmpty(versionName)) {
                builder.mapp(versionName);
            }

            String gender = settings.getSetting("gender", "");
            if (StringExtensions.isNotEmpty(gender)) {
                builder.mg(gender);
            }

            builder = builder.ses(settings.getSessions());
        }

        return builder;
    }
}

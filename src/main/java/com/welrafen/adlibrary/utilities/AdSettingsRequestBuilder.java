/*
 * Copies five settings values onto the caller's builder and returns that same builder, untouched
 * when the settings are null. Mapping empty strings to null works because the builder drops null
 * values, so a gender of "" adds no key and keeps any earlier one.
 */
package com.welrafen.adlibrary.utilities;

import com.welrafen.adlibrary.model.AdRequest;
import com.welrafen.adlibrary.model.AdSettings;

/**
 * Puts a screen's ad settings on a request: environment, app version, gender, sessions and OS
 * version (values that are missing or empty are left out).
 */
public class AdSettingsRequestBuilder {

    public static AdRequest.AdRequestBuilder build(AdSettings adSettings, AdRequest.AdRequestBuilder builder) {
        if (adSettings == null) {
            return builder;
        }
        builder.env(emptyToNull(adSettings.getAdsEnv()))
                .mapp(emptyToNull(adSettings.getAppVersion()))
                .mg(emptyToNull(adSettings.getGender()))
                .ses(emptyToNull(adSettings.getAdSession()))
                .os(emptyToNull(adSettings.getOs()));
        return builder;
    }

    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}

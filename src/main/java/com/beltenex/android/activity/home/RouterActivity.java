/*
 * Routes an incoming launch: it first makes sure a device id is stored, then, for a VIEW intent,
 * opens SymptomCheckerActivity with ad settings built from stored preferences and closes itself.
 */
package com.beltenex.android.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.settings.Settings;

public class RouterActivity extends AppCompatActivity {
    private Settings mSettings;
    private AppSettingsHelper mAppSettingsHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The settings are read from the application context so the singleton does not hold this
        // activity.
        mSettings = Settings.singleton(getApplicationContext());

        mAppSettingsHelper = new AppSettingsHelper(this);
        // Runs before the deep-link check so that the "uuid" read for the "vid" extra is already
        // set.
        mAppSettingsHelper.updateDeviceIdSetting();

        Intent intent = getIntent();

        // If we've got generic incoming VIEW action
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_VIEW)) {
            // The action is compared without regard to case; any other action starts nothing here.
            startSymptomCheckerFromDeepLink();
        }
    }

    public void startSymptomCheckerFromDeepLink() {
        Intent intent = new Intent(this, SymptomCheckerActivity.class);
        // Missing settings fall back to "" for app version and gender; the OS release string and
        // session count come from the device and from Settings.
        AdSettings adsSettings = new AdSettings(BelteNexEnvironment.getAdsEnvironment(),
                mSettings.getSetting("AppVersion", ""),
                mSettings.getSetting("gender", ""),
                Settings.isPhone(),
                mSettings.getSessions(),
                Build.VERSION.RELEASE,
                "600",
                "1006");
        intent.putExtra("BUNDLE_AD_SETTINGS", adsSettings);
        intent.putExtra("vid", Settings.singleton(getApplicationContext()).getSetting("uuid", ""));
        startActivity(intent);
        // Finishing after the start takes the router out of the back stack, so back from the
        // symptom checker does not return here.
        finish();
    }
}

/*
 * Hosts the pill identifier screen. onCreate inflates the layout and builds an AdSettings from the
 * ads environment and stored settings. It then places a PillIdHomeFragment carrying those settings
 * in the container, and passes a visit event name to a PlatformRouteDispatcher. The calls must run
 * in this order because the fragment reads nothing else here: the ad settings have to exist before
 * they are packed into its arguments.
 */
package com.beltenex.android.activity.healthtools.pillid.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrafen.wbmddrugscommons.ads.AdSettings;
import com.beltenex.android.BaseActivity;
import com.beltenex.android.R;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.settings.Settings;
import com.beltenex.wbmdpillidentifier2.activities.pillidhome.PillIdHomeFragment;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

public class PillIdentifierActivity extends BaseActivity {
    private AdSettings mAdSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pill_identifier);
        // Must come before setUpFragment; otherwise mAdSettings is still null when it is put into
        // the fragment's argument bundle.
        setUpAds();
        setUpFragment();
        sendFirebaseEventPillIdentiferVisited();
    }

    private void setUpFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PillIdHomeFragment pillIdHomeFragment = new PillIdHomeFragment();
        Bundle args = new Bundle();
        // AdSettings travels as a Parcelable under the key AD_SETTINGS, so the fragment receives
        // it through its arguments rather than from this activity.
        args.putParcelable("AD_SETTINGS", mAdSettings);
        pillIdHomeFragment.setArguments(args);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in pillid_fragment_container, so only this one
        // remains; the tag lets the fragment manager find it by name later.
        fragmentTransaction.replace(R.id.pillid_fragment_container, pillIdHomeFragment, "pillIdHomeFragment");
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void setUpAds() {
        Settings mSettings = Settings.singleton(this.getApplicationContext());
        // Missing AppVersion or gender settings fall back to an empty string, and
        // Build.VERSION.RELEASE supplies the device's OS version string.
        mAdSettings = new AdSettings(
                BelteNexEnvironment.getAdsEnvironment(),
                mSettings.getSetting("AppVersion", ""),
                mSettings.getSetting("gender", ""),
                Settings.isPhone(),
                mSettings.getSessions(),
                Build.VERSION.RELEASE);
    }

    private void sendFirebaseEventPillIdentiferVisited() {
        PlatformRouteDispatcher platformRouteDispatcher = new PlatformRouteDispatcher(this);
        platformRouteDispatcher.routeEvent("wbmd_visited_pillid");
    }
}

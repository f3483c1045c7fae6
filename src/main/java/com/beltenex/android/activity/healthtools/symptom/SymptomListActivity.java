/*
 * Shows the user's selected symptoms in a single SymptomListFragment. The fragment goes in the
 * dual pane in landscape and in the content frame otherwise. The fragment reports back through
 * onFragmentEvent, which either hides the progress view or raises a network-error dialog whose
 * retry refreshes the fragment and requests a new ad. The Edit item opens YourSymptomListActivity
 * and is visible only while the session holds a non-empty body-part map. onResume invalidates the
 * menu so this is checked again each time the screen returns.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.beltenex.android.R;
import com.beltenex.android.ads.AdFragment;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentEvent;
import com.beltenex.android.activity.symptom.CurrentSession;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.INetworkError;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that lists the symptoms selected by the user.
 *
 */
public class SymptomListActivity extends BaseActionBarActivity implements OnFragmentEvent {

    /**
     * Created at most once per activity instance. It receives setOnFragmentEvent and the dialog
     * recreation on configuration changes.
     */
    private SymptomListFragment mSymptomListFragment;
    private AlertDialog mAlertDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureActionBar();
        configureFragments();

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mSymptomListFragment != null) {

            // The fragment rebuilds its dialog for the new configuration; nothing happens if the
            // fragment does not exist yet.
            mSymptomListFragment.recreateDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.health_tools_symptom_checker_list_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {

        MenuItem editMenuItem = menu.findItem(R.id.symptom_list_edit);

        if (shouldShowEdit()) {
            editMenuItem.setVisible(true);
        } else {
            editMenuItem.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        sendOmniturePing();
        AdFragment.requestAdBasedOnRotationState(this, mSavedInstanceState, "1006", "600",
                this.getClass().getSimpleName());
        // Makes onPrepareOptionsMenu run again, so Edit reflects session changes made on other
        // screens.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.symptom_list_edit:

                // show edit screen, then let the superclass handle the item as well

                Intent intent = new Intent(this, YourSymptomListActivity.class);
                // There is no break, so control falls into default and the returned result is
                // whatever the superclass gives for this item.
                startActivityForResult(intent, 2);

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private boolean shouldShowEdit() {
        boolean result;

        Object savedObject = CurrentSession.singleton().getSetting("bodyPartsWithSymptom",
                null);

        // A missing value, a value that is not a Map, or an empty map each hide Edit.
        if (null == savedObject || !(savedObject instanceof Map<?, ?>) || ((Map<?, ?>) savedObject).isEmpty()) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    private void configureActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        getSupportActionBar().setTitle(getString(R.string.title_text_symptom));
    }

    private void configureFragments() {
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();

        if (mSymptomListFragment == null) {
            mSymptomListFragment = new SymptomListFragment();
        }
        mSymptomListFragment.setOnFragmentEvent(this);

        // isInLandscape from the base class picks the container, and replace leaves only this
        // fragment in it.
        if (isInLandscape()) {
            transaction.replace(R.id.dual_pane, mSymptomListFragment);
        } else {
            transaction.replace(R.id.content_frame, mSymptomListFragment);
        }

        transaction.commit();
    }

    private void sendOmniturePing() {

        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        HashMap<String, String> data = new HashMap<String, String>();
        // The page name is the body part label stored by SymptomCheckerMainActivity when a search
        // result is picked, or empty if none was stored.
        String mBodyPartLabel = Settings.singleton(this).getSetting("currentBodyPartLabel", "");
        data.put("pageName", mBodyPartLabel);
        tracking.pageTrackingWithDictionary(data, this);
    }

    @Override
    public void onFragmentEvent(final BaseFragment fragment, final int event) {

        // Event 5 hides the progress view unless the activity is finishing. Event 10 shows the
        // no-network dialog, and any other code is ignored.
        if (event == 5) {

            if (!this.isFinishing()) {
                findViewById(R.id.progress).setVisibility(View.GONE);
            }
        } else if (event == 10) {
            handleNoNetwork();
        }
    }

    private void handleNoNetwork() {

        // Retry removes the no-network fragment, reloads the list and asks for a fresh ad. The
        // error-screen choice closes this activity instead.
        mAlertDialog = DialogUtil.createNetworkErrorDialog(this, new INetworkError() {

            @Override
            public void tryAgain() {
                removeNoNetworkFragment();
                mSymptomListFragment.refresh();
                AdFragment.requestAd(SymptomListActivity.this, AdFragment.LOAD_NEW_AD_EVENT, "1006", "600", null, null, getClass()
                        .getSimpleName(), null);
            }

            @Override
            public void showNetworkErrorScreen() {
                SymptomListActivity.this.finish();
            }
        });
        mAlertDialog.show();
    }

}

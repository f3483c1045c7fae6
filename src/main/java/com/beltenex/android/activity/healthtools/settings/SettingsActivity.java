/*
 * Hosts the settings fragment and controls the sign-in and sign-out menu entries. On first
 * creation it adds the fragment to the dual-pane root on a landscape non-phone screen and to the
 * content frame otherwise. Which menu entry is visible depends on the stored logged-in flag, which
 * onPrepareOptionsMenu reads. A confirmed sign-out and a sign-in result of 111412 both call
 * supportInvalidateOptionsMenu, so the menu is rebuilt with the other entry. Each resume sends a
 * page-tracking call for the settings section.
 */
package com.beltenex.android.activity.healthtools.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.beltenex.android.R;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.user.UserEvents;
import com.beltenex.android.util.HealthToolTracking;

import java.util.HashMap;

public class SettingsActivity extends BaseActionBarActivity {

    private SettingsFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        
        if (savedInstanceState != null) {
            return; // the fragment manager restores the settings fragment itself
        }
        mFragment = new SettingsFragment();
        FragmentManager fragManager = this.getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        if (this.isInLandscape() && !this.isPhone()) { //Check if we are on a tablet if so display dual fragment layout
            fragTransaction.add(R.id.dual_pane_root, mFragment);
        }
        else {
            fragTransaction.add(R.id.content_frame, mFragment);
        }

        fragTransaction.commit();
    }
    
    
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from sign-in or another screen is tracked as a new
        // page view.
        sendOmniturePing();
    }    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_menu, menu);
        // Returning true shows the menu; which of the two account entries is visible is decided
        // later, in onPrepareOptionsMenu.
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch(item.getItemId()) {
            case R.id.settings_menu_sign_out:
                signOut();
                break;
            case R.id.settings_menu_sign_in:
                signIn();
                break;
            default:
                // Items other than the two account entries go to the base class, and its answer is
                // returned as the handled flag.
                handled = super.onOptionsItemSelected(item);
        }
        
        return handled;
    }
    
    private void signOut() {
        AlertDialog.Builder logout = new AlertDialog.Builder(this)
            .setPositiveButton("Sign Out", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sign-out only happens through the positive button; Cancel has no listener
                    // and just dismisses the dialog.
                    UserEvents.signOut(SettingsActivity.this, "settings");
                    // Makes onPrepareOptionsMenu run again, so Sign Out is hidden and Sign In is
                    // shown.
                    SettingsActivity.this.supportInvalidateOptionsMenu();
                }
            })
            .setNegativeButton("Cancel", null)
            .setMessage("Are you sure you want to Sign Out?");
        
        
        logout.create().show();
    }

    private void signIn() {
        Intent intent = new Intent(this, SignInActivity.class);
        // The same value, 1006, is sent both as the RequestCode extra and as the request code of
        // startActivityForResult.
        intent.putExtra("RequestCode", 1006);
        this.startActivityForResult(intent, 1006);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111412 is the result code of a successful sign in
        if (resultCode == 111412) {
            this.supportInvalidateOptionsMenu();
        }
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem signIn = menu.findItem(R.id.settings_menu_sign_in);
        MenuItem signOut = menu.findItem(R.id.settings_menu_sign_out);
        
        // Read each time the menu is prepared, so an invalidate after any sign-in or sign-out
        // picks up the new state.
        boolean isLoggedIn = Settings.singleton(this).isLoggedIn();
        
        // findItem returns null when the inflated menu lacks the item, so each one is guarded.
        // When both items exist, exactly one of them is visible.
        if (signIn != null) {
            signIn.setVisible(!isLoggedIn);
        }
        
        if (signOut != null) {
            signOut.setVisible(isLoggedIn);
        }
        
        return super.onPrepareOptionsMenu(menu);
    }
    
    private void sendOmniturePing() {
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        tracking.setCurrentSection("settings");
        HashMap<String, String> data = new HashMap<String, String>();
        // The page name and the section set above both identify the settings screen in tracking.
        data.put("pageName", "settings");
        tracking.pageTrackingWithDictionary(data,this);
    }
}

/*
 * Shared helpers for activities built on AppCompatActivity: setting the action bar title with an
 * up button, showing and hiding the soft keyboard, parsing numeric ids from prefixed strings, and
 * sending a clear-all analytics action. No state is kept. Each helper looks up the action bar,
 * focused view, input service or analytics manager at the moment it is called.
 */
package com.welrafen.wbmdsymptomchecker.activities;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetric;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

public class BaseActivity extends AppCompatActivity {

    protected void setTitleEmpty() {
        setActionBarTitle("");
    }

    /**
     * Sets the title on the framework action bar and on the support action bar, each only if it
     * exists; only the support bar also gets the up arrow and home button enabled.
     */
    public void setActionBarTitle(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
    }

    protected void setUpEnabled() {
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
    }

    protected void showSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInputFromWindow toggles rather than shows, so calling this while the keyboard
        // is already open hides it.
        imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    protected void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skipped when no view has focus, since the window token is taken from the focused view.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Removes every "dx_" and parses what is left, e.g. "dx_123" gives 123; a non-numeric
     * remainder throws NumberFormatException.
     */
    protected int removeDrugIdPrefix(String id) {
        return Integer.parseInt(id.replace("dx_", ""));
    }

    protected void sendOmnitureClearAllAction(String menu){
        // The metric and the module both take the last page view already sent, so the clear-all
        // action is reported against that page.
        OmnitureMetric omnitureMetric = OmnitureMetricBuilder.buildClearAllSymtpomsAction(WBMDOmnitureManager.shared.getLastSentPage(), menu);
        WBMDOmnitureModule module = new WBMDOmnitureModule(omnitureMetric.getActionName(), null, WBMDOmnitureManager.shared.getLastSentPage());
        module.setProperties(omnitureMetric.getData());
        WBMDOmnitureManager.sendModuleAction(module);
    }
}

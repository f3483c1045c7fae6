/*
 * Hosts one of two settings screens in a single container, chosen by the "From" intent extra,
 * under a toolbar whose up arrow closes the activity. The fragment is added only on first
 * creation. After recreation the fragment manager restores the existing one, and replacing it
 * again would throw away its state. A fade transition is applied each time the activity resumes.
 */
package com.beltenex.android.activity.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.beltenex.android.R
import com.beltenex.android.activity.settings.ui.settingshome.DebugSettingsFragment
import com.beltenex.android.activity.settings.ui.settingshome.EnvSwitcherFragment

class DebugSettingsActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_debug_activity)
        if (savedInstanceState == null) {
            val from = getIntent().getStringExtra("From");
            // Only the exact value "Debug" selects the debug fragment. A missing extra yields
            // null, for which Kotlin's nullable equals returns false, so the environment switcher
            // is shown instead.
            if (from.equals("Debug")) {
                // commitNow runs the transaction synchronously, so the fragment is attached before
                // onCreate continues to the toolbar setup.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.settings_fragment_container, DebugSettingsFragment.newInstance())
                    .commitNow()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.settings_fragment_container, EnvSwitcherFragment.newInstance())
                    .commitNow()
            }
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.settings_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.fade_in_nav, R.anim.fade_out_nav)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate; it finishes this activity rather
        // than navigating to a declared parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

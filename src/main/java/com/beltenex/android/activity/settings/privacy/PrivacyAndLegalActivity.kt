/*
 * Makes the layout's own toolbar the action bar, then sets the up arrow and title on it, and puts
 * PrivacyAndLegalFragment into container. Up finishes this activity.
 */
package com.beltenex.android.activity.settings.privacy

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.beltenex.android.R
import com.beltenex.android.databinding.ActivityPrivacyAndLegalBinding

/**
 * Drawer item "Privacy & Legal": hosts PrivacyAndLegalFragment under its toolbar.
 */
class PrivacyAndLegalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPrivacyAndLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Has to come before the next two lines, since supportActionBar refers to this toolbar
        // only after the call.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.settings_privacy_and_legal_label)
        // A restored activity gets its fragment back from the fragment manager, so only a fresh
        // start adds one; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PrivacyAndLegalFragment.newInstance())
                .commitNow()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Inflates its layout through view binding, gives the action bar an up arrow and a title, and
 * places SettingsRxFragment in about_rx_container. Up finishes this activity.
 */
package com.beltenex.android.activity.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.beltenex.android.R
import com.beltenex.android.activity.settings.fragments.SettingsRxFragment
import com.beltenex.android.databinding.ActivityAboutRxHostBinding

/**
 * Drawer item "About Rx": hosts SettingsRxFragment (about and FAQ pages of the Rx savings card).
 */
class AboutRxHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutRxHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.about_beltenex_rx)
        // Only on a first start: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would discard the restored state.
        if (savedInstanceState == null) {
            // commitNow runs the transaction at once, so the fragment is attached before onCreate
            // returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.about_rx_container, SettingsRxFragment.newInstance())
                .commitNow()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow arrives as android.R.id.home and just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

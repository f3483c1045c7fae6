/*
 * Hosts the screenings fragment under a toolbar with a title and an up arrow, and decides where
 * back navigation goes. onCreate reads the deep-link flag before setting anything else up. Back
 * handling uses that flag: a push launch opens the saved screen instead of just closing.
 */
package com.beltenex.android.activity.healthtools.screenings.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.beltenex.android.BaseActivity
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity
import com.beltenex.android.activity.healthtools.screenings.fragments.ScreeningsProceduresFragment

class ScreeningsProceduresActivity : BaseActivity() {

    private var isFromPush = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_screenings_procedures)

        // Defaults to false, so a launch without this extra simply finishes on back.
        isFromPush = intent.getBooleanExtra("push_is_deep_link", false)

        setUpToolbar()
        openFragment()
    }

    // Opens the screenings fragment inside the activity
    private fun openFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.screenings_container, ScreeningsProceduresFragment.newInstance())
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Setup action bar including the title and back button
     */
    private fun setUpToolbar() {
        supportActionBar?.title = getString(R.string.screenings_and_procedures)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Sends the toolbar up arrow through the same back logic, so both ways of going
                // back behave alike.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {

        if (isFromPush) {
            returnToProfile()
        } else {
            finish()
        }
        // Runs after either branch, so the slide transition applies both when returning to the
        // saved screen and when just finishing.
        overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in)
    }

    private fun returnToProfile() {
        // Starts the saved screen first, then finishes this one so it does not stay beneath it in
        // the task.
        startActivity(Intent(this@ScreeningsProceduresActivity, HomeSavedActivity::class.java))
        finish()
    }

}

/*
 * Opens the reminder builder screen on top of BaseReminderActivity. When creating, it reads the
 * selected date, custom-drug flag, drug and monograph from the intent into the view model. It then
 * loads monograph content and shows AddReminderFragment as the base fragment.
 */
package com.beltenex.wbmdrxreminders.activity

import android.os.Bundle

import com.welrafen.wbmddrugscommons.model.Drug
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.fragment.AddReminderFragment
import com.beltenex.wbmdrxreminders.util.Util

import java.util.Calendar

class CustomizeReminderActivity : BaseReminderActivity() {

    /***************************************************
     * class Handle activity life cycle
     * ************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, since it sets viewModel and isCreate, which the rest of this method
        // reads.
        super.onCreate(savedInstanceState)
        supportActionBar?.setHomeAsUpIndicator(Util.getCancelDrawable(this))

        if (viewModel.isCreate) {

            //extract values from intent
            val calendar = Calendar.getInstance()
            // Without a selectedDate extra, the current time is kept.
            calendar.timeInMillis = intent.getLongExtra("selectedDate", calendar.timeInMillis)
            // A missing flag is treated as a custom drug.
            val isCustomDrug = intent.getBooleanExtra("isCustomDrug", true)

            // A missing extra gives null rather than failing the cast.
            val drugFromIntent = intent.getSerializableExtra("intentDrug") as Drug?
            val drugMonographFromIntent = intent.getSerializableExtra("drugMonograph") as DrugMonograph?

            viewModel.restoreFromBundle(isCustomDrug, calendar, drugFromIntent, drugMonographFromIntent)

        }

        viewModel.loadDrugMonographContent(this, viewModel.generateMonograph())
        openFragment()
    }

    /***************************************************
     * class Utils and Handlers
     * ************************************************/

    private fun openFragment() {
        // replace with commitNow runs synchronously and adds no back stack entry, so this fragment
        // sits at the bottom of the stack.
        supportFragmentManager.beginTransaction()
        .replace(R.id.customize_reminder_frag_container, AddReminderFragment.newInstance())
        .commitNow()
    }

    /**
     * Restores the builder title and close icon after a secondary fragment is popped.
     */
    override fun resetDefaultsForAddMedReminder() {
        supportActionBar?.title = getString(R.string.title_activity_reminder_builder)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        super.resetDefaultsForAddMedReminder()
    }

}

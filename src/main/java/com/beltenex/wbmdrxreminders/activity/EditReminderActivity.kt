/*
 * Opens the editor for one stored reminder: it reads the reminder, its active times, its refill
 * reminder and each time's days through sqlHelper, restores them into the shared view model, loads
 * monograph content and then shows EditMedReminderFragment.
 */
package com.beltenex.wbmdrxreminders.activity

import android.os.Bundle

import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.fragment.EditMedReminderFragment

class EditReminderActivity : BaseReminderActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to id 0.
        val reminderId = intent.getLongExtra("reminderId", 0L)
        val reminder = sqlHelper?.getReminderByReminderId(reminderId)
        val times = sqlHelper?.getActiveTimesListForReminderId(reminder)
        val refillReminder = sqlHelper?.getRefillReminder(reminderId)
        // Holds one day list per time, in the same order as times; it stays null when times is
        // null.
        val timesWithDaysAssociated = times?.map { sqlHelper?.getDaysForTime(it) }

        viewModel.restoreFromEdit(
            reminder,
            times,
            refillReminder,
            timesWithDaysAssociated)

        viewModel.loadDrugMonographContent(this, viewModel.generateMonograph())

        openFragment()
    }

    /**
     * commitNow applies the replace synchronously, so the fragment is attached before onCreate
     * returns.
     */
    private fun openFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.customize_reminder_frag_container,
                    EditMedReminderFragment.newInstance())
            .commitNow()
    }

    /**
     * Sets the edit title and back-arrow icon, then applies the base class defaults.
     */
    override fun resetDefaultsForAddMedReminder() {
        supportActionBar?.title = getString(R.string.edit_reminder)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arrow)
        super.resetDefaultsForAddMedReminder()
    }
}

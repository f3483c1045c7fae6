/*
 * Provides the shared base for the reminder screens, and every helper here casts the host activity
 * to BaseReminderActivity, so the host must be that type or the cast throws. Subclasses override
 * toolbarIcon and toolbarTitle, and onResume applies both to the action bar each time the fragment
 * comes back to the front. The other helpers pass navigation, button-state and number-picker
 * requests on to the activity or to FragmentHandler.
 */
package com.beltenex.wbmdrxreminders.fragment

import androidx.fragment.app.Fragment
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.activity.BaseReminderActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class BaseMedReminderFragment : Fragment() {

    companion object {
        const val PILLS_REMAINING = "Pills Remaining"
        const val PILLS_PER_DOSE = "Pills Per Dose"
        const val PILLS_PER_BOTTLE = "Pills Per Bottle"
        const val SEND_REMINDER_AT = "Send Refill Reminder At"
    }

    protected fun addFragmentWithVerticalTransition(fragment: BaseMedReminderFragment) {
        (requireActivity() as BaseReminderActivity).addNewFragment(fragment)
    }

    protected fun setHomeIcon() {
        (requireActivity() as BaseReminderActivity).supportActionBar?.setHomeAsUpIndicator(toolbarIcon())
    }

    /**
     * Defaults to the close icon; subclasses return their own drawable.
     */
    protected open fun toolbarIcon(): Int {
        return R.drawable.ic_close
    }

    protected open fun toolbarTitle(): String {
        return getString(R.string.edit_reminder)
    }

    protected fun setToolbarTitle() {
        (requireActivity() as BaseReminderActivity).supportActionBar?.setTitle(toolbarTitle())
    }

    /**
     * Runs on every resume, so a screen returning from the back stack puts its own title and icon
     * back.
     */
    override fun onResume() {
        super.onResume()
        setToolbarTitle()
        setHomeIcon()
    }

    protected fun toggleButtonState(isActive: Boolean) {
        (requireActivity() as BaseReminderActivity).toggleButtonState(isActive)
    }

    /**
     * A new formatter is built on each call, and it gives the full month name, the unpadded day
     * and a four-digit year in the device locale.
     */
    protected fun getDateToDisplay(calendar: Calendar): String {
        val reminderFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        return reminderFormat.format(calendar.time)
    }

    protected fun showNumberPickerDialog(title: String, value : Int) {
        FragmentHandler.showNumberPickerDialog(this, title, value, activity?.supportFragmentManager)
    }

}

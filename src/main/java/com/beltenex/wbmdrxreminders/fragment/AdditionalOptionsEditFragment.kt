/*
 * Edit-mode version of the additional options screen. It fills in the hooks of
 * AdditionalOptionsBaseFragment: a back-arrow toolbar with the edit title, and a lower date block
 * showing the reminder's stored start date, plus the end date only when viewModel.wasEndSet.
 * Tapping either date logs an edit page view, then opens the picker, and a picked date comes back
 * through updateDateOnCalendarSelection. newInstance packs the reminder and its flag into the
 * arguments bundle.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.os.Bundle
import android.view.View
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.activity.BaseReminderActivity
import com.beltenex.wbmdrxreminders.model.RefillReminder
import java.util.Calendar
import java.util.Locale

class AdditionalOptionsEditFragment : AdditionalOptionsBaseFragment() {

    companion object {
        /**
         * The keys "refillReminder" and "wasRefillSet" must match whatever reads these arguments,
         * and putSerializable requires RefillReminder to be Serializable.
         */
        fun newInstance(refillReminder: RefillReminder, wasRefillSet: Boolean): AdditionalOptionsEditFragment {
            val fragment = AdditionalOptionsEditFragment()
            val bundle = Bundle()
            bundle.putSerializable("refillReminder", refillReminder)
            bundle.putBoolean("wasRefillSet", wasRefillSet)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun toolbarIcon(): Int {
        return R.drawable.vector_back_arrow
    }

    override fun toolbarTitle(): String {
        return getString(R.string.edit_reminder)
    }

    override fun setOnClickListenersForStartEndDates() {
        binding.dateBottom.startDateLayout.setOnClickListener {
            viewModel.sendPageViewCall(requireContext(), viewModel.getEditReminderStartDatePageView())
            // Here true means the start date, the same meaning isStartDate has in
            // updateDateOnCalendarSelection.
            showDatePicker(true)
        }

        binding.dateBottom.endDateLayout.setOnClickListener {
            viewModel.sendPageViewCall(requireContext(), viewModel.getEditReminderEndDatePageView())
            showDatePicker(false)
        }
    }

    override fun setVisibilityForStartEndDates() {
        binding.dateBottom.root.visibility = View.VISIBLE
        // Edit mode uses only the bottom date block, so the top one is removed from layout.
        binding.dateTop.root.visibility = View.GONE
        binding.dateBottom.startDateTime.text = getDateToDisplay(viewModel.mStartDate.toCalendar(Locale.getDefault()))

        // With no stored end date, the end label keeps whatever text the layout gives it.
        if (viewModel.wasEndSet) {
            binding.dateBottom.endDateTime.text = getDateToDisplay(viewModel.mEndDate.toCalendar(Locale.getDefault()))
        }

        (requireActivity() as BaseReminderActivity).showDoneButton()
    }

    override fun updateDateOnCalendarSelection(calendar: Calendar, isStartDate: Boolean) {
        val datePicked = getDateToDisplay(calendar)
        if (isStartDate) {
            binding.dateBottom.startDateTime.text = datePicked
        } else {
            binding.dateBottom.endDateTime.text = datePicked
        }
    }

    override fun handleOmnitureCallOnToggle(toggle: Boolean) {
        if (toggle) {
            // Logs the "refillreminder" action as "enabled" or "disabled" from the new toggle
            // state, under the edit reminder page name.
            viewModel.sendActionCall(requireContext(), viewModel.getEditReminderBasePageView(), "refillreminder", "enabled")
        } else {
            viewModel.sendActionCall(requireContext(), viewModel.getEditReminderBasePageView(), "refillreminder", "disabled")
        }
    }
}

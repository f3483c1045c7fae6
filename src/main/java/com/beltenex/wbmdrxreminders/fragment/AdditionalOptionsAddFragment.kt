/*
 * The add-flow version of the refill-reminder options screen, filling in the base fragment's
 * hooks. It shows the top date row with the start and end dates, hides the bottom row, and hides
 * the activity's done button. Tapping a date row logs a page view and then opens the base class's
 * date picker. The picked value comes back through updateDateOnCalendarSelection, which rewrites
 * the tapped field.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.os.Bundle
import android.view.View
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.activity.BaseReminderActivity
import com.beltenex.wbmdrxreminders.model.RefillReminder
import java.util.Calendar
import java.util.Locale

class AdditionalOptionsAddFragment : AdditionalOptionsBaseFragment() {
	override fun toolbarIcon(): Int = R.drawable.vector_back_arrow

	override fun toolbarTitle(): String = getString(R.string.additional_options)

	override fun setOnClickListenersForStartEndDates() {
		// Does nothing if the view binding has not been inflated yet.
		if (isBindingInitialized) {
			binding.dateTop.startDateLayout.setOnClickListener {
				// The page-view name tells apart which date row was tapped; the boolean passed to
				// showDatePicker picks start (true) or end (false).
				viewModel.sendPageViewCall(requireContext(), "additionaloptions/startdate")
				showDatePicker(true)
			}
			binding.dateTop.endDateLayout.setOnClickListener {
				viewModel.sendPageViewCall(requireContext(), "additionaloptions/enddate")
				showDatePicker(false)
			}
		}
	}

	override fun setVisibilityForStartEndDates() {
		if (isBindingInitialized) {
			binding.dateTop.root.setVisibility(View.VISIBLE)
			binding.dateBottom.root.setVisibility(View.GONE)
			// The start date is always written; it is turned into a Calendar in the default locale
			// before formatting.
			binding.dateTop.startDateTime.setText(
				getDateToDisplay(viewModel.mStartDate.toCalendar(Locale.getDefault()))
			)
			// The end text is only replaced once an end date has been set, so otherwise the
			// layout's own text stays.
			if (viewModel.wasEndSet) {
				binding.dateTop.endDateTime.setText(
					getDateToDisplay(viewModel.mEndDate.toCalendar(Locale.getDefault()))
				)
			}
			(requireActivity() as BaseReminderActivity).hideDoneButton()
		}
	}

	/**
	 * Called by the base class after a picker choice; the flag picks which of the two top-row
	 * fields gets the formatted date.
	 */
	override fun updateDateOnCalendarSelection(calendar: Calendar, isStartDate: Boolean) {
		(if (isStartDate) binding.dateTop.startDateTime else binding.dateTop.endDateTime).setText(
			getDateToDisplay(calendar)
		)
	}

	override fun handleOmnitureCallOnToggle(toggle: Boolean) {
		// Sends the same action call either way, with only the last argument set to "enabled" or
		// "disabled".
		if (toggle) {
			viewModel.sendActionCall(requireContext(), "additionaloptions", "refillreminder", "enabled")
		} else {
			viewModel.sendActionCall(requireContext(), "additionaloptions", "refillreminder", "disabled")
		}
	}

	override fun onResume() {
		// The page view is sent before the superclass resume runs.
		viewModel.sendPageViewCall(requireContext(), "additionaloptions")
		super.onResume()
	}

	companion object {
		/**
		 * Puts the reminder, as a Serializable, and the flag into the fragment's arguments under
		 * the keys "refillReminder" and "wasRefillSet".
		 */
		fun newInstance(refillReminder: RefillReminder, wasRefillSet: Boolean): AdditionalOptionsAddFragment {
			val fragment = AdditionalOptionsAddFragment()
			val bundle = Bundle()
			bundle.putSerializable("refillReminder", refillReminder)
			bundle.putBoolean("wasRefillSet", wasRefillSet)
			fragment.arguments = bundle
			return fragment
		}
	}
}

/*
 * Backs the refill-reminder options screen. It copies the counts and enabled flag from the view
 * model's reminder into local fields, shows them, and writes each edit back to both the fields and
 * the view model's reminder. Number rows open a picker dialog titled with a fixed string, and the
 * chosen value returns through onNumberSelected, which routes on that same string, so the two sets
 * of titles must match. The refill switch toggles the reminder rows and the view model's flags,
 * and dates go through a MaterialDatePicker into viewModel.setDate. onCreateView must set binding
 * before onViewCreated, which loads the view model before setViewStates and setClickListeners run.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.datepicker.MaterialDatePicker
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.databinding.FragmentRefillReminderBinding
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel
import java.util.Calendar
import java.util.TimeZone
import org.joda.time.MutableDateTime

open class AdditionalOptionsBaseFragment : BaseMedReminderFragment(), RefillPickerDialog.NumberSelectedListener {
    /**
     * Set in onCreateView; subclasses check isBindingInitialized before touching it.
     */
    lateinit var binding: FragmentRefillReminderBinding

    protected val isBindingInitialized: Boolean
        get() = this::binding.isInitialized

    /**
     * Comes from the activity's ViewModel provider, so fragments of the same activity share one
     * instance.
     */
    protected lateinit var viewModel: CustomizeReminderViewModel
    private var mPillsPerBottleCount = 0
    private var mPillsPerDoseCount = 0
    private var mPillsRemainingCount = 0
    private var mPillsRemainingToDisplay = 0
    private var mSendReminderAtCount = 0
    /**
     * Int form of the switch state, converted to and from Boolean through Util.
     */
    private var mRefillReminderIsSet = 0
    private var wasInitOn = false

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRefillReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = if (activity != null) {
            ViewModelProviders.of(
                requireActivity()
            )[CustomizeReminderViewModel::class.java]
        } else {
            null
        }!!
        val mRefillReminder = viewModel.mRefillReminder
        val wasRefillSet = viewModel.wasRefillSet
        mPillsPerBottleCount = mRefillReminder.pillsPerBottle
        mPillsPerDoseCount = mRefillReminder.pillsTakenPerDose
        mPillsRemainingCount = mRefillReminder.pillsRemaining
        mSendReminderAtCount = mRefillReminder.sendReminderAt
        // When the view model says refill was set, the reminder is treated as enabled whatever its
        // stored flag holds.
        mRefillReminderIsSet = if (wasRefillSet) DBConstants.ENABLED else mRefillReminder.refillReminderIsSet
        // Requires arguments to be present; if the key is missing, the stored remaining count is
        // used.
        mPillsRemainingToDisplay = arguments?.getInt("pillsRemainingToDisplay", mPillsRemainingCount)!!
        wasInitOn = Util.convertIntToBoolean(mRefillReminderIsSet)
        // View states are set before listeners are attached, so setting the switch here does not
        // fire its change listener.
        setViewStates()
        setClickListeners()
    }



    /**
     * The title strings passed here are the exact keys that onNumberSelected matches on.
     */
    private fun setClickListeners() {
        binding.additionalOptionsLayout.pillsPerBottleLayout.setOnClickListener{
            showNumberPickerDialog("Pills Per Bottle", mPillsPerBottleCount)
        }
        binding.additionalOptionsLayout.pillsRemainingLayout.setOnClickListener {
            showNumberPickerDialog("Pills Remaining", mPillsRemainingCount)
        }
        binding.additionalOptionsLayout.pillsPerDoseLayout.setOnClickListener {
            showNumberPickerDialog("Pills Per Dose", mPillsPerDoseCount)
        }
        binding.additionalOptionsLayout.sendReminderAtLayout.setOnClickListener {
            showNumberPickerDialog("Send Refill Reminder At", mSendReminderAtCount)
        }
        binding.additionalOptionsLayout.resetToDefaultsLayout.setOnClickListener {
            resetToDefaults()
        }
        binding.additionalOptionsLayout.refillSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            mRefillReminderIsSet = Util.convertBooleanToInt(isChecked)
            viewModel.mRefillReminder.refillReminderIsSet = mRefillReminderIsSet
            // The flag follows the switch state from isChecked.
            viewModel.wasRefillSet = isChecked
            // Any nonzero int counts as enabled for showing the detail rows.
            changeRefillReminderViewsVisibility(mRefillReminderIsSet != 0)
            handleOmnitureCallOnToggle(isChecked)
        }
        setOnClickListenersForStartEndDates()
    }

    /**
     * Default no-op hooks; a subclass overrides only the ones it needs.
     */
    protected open fun setOnClickListenersForStartEndDates() {}
    protected open fun handleOmnitureCallOnToggle(isToggleOn: Boolean) {}
    protected open fun updateDateOnCalendarSelection(calendar: Calendar, isStartDate: Boolean) {}
    protected open fun setVisibilityForStartEndDates() {}

    /**
     * All five dividers, the four number rows and the reset row share one visibility, and the
     * status text switches between the enabled and disabled strings.
     */
    private fun changeRefillReminderViewsVisibility(isVisible: Boolean) {
        with(binding.additionalOptionsLayout) {
            dividerline1.visibility = if (isVisible) View.VISIBLE else View.GONE
            dividerline2.visibility = if (isVisible) View.VISIBLE else View.GONE
            dividerline3.visibility = if (isVisible) View.VISIBLE else View.GONE
            dividerline4.visibility = if (isVisible) View.VISIBLE else View.GONE
            dividerline5.visibility = if (isVisible) View.VISIBLE else View.GONE
            pillsPerBottleLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            pillsRemainingLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            pillsPerDoseLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            sendReminderAtLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            resetToDefaultsLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            refillReminderEnabledText.text = if (isVisible)
                getString(R.string.refill_reminders_enabled)
            else
                getString(R.string.refill_reminders_disabled)
        }
    }

    /**
     * Resets the local copies to 30 remaining, 30 per bottle, 1 per dose and a reminder at 5,
     * shows them, and then asks the view model to reset its own reminder object.
     */
    private fun resetToDefaults() {
        mPillsRemainingCount = 30
        mPillsPerBottleCount = 30
        mPillsPerDoseCount = 1
        mSendReminderAtCount = 5
        setValuesToUi()
        viewModel.resetValuesForRefillReminderObject()
    }

    private fun setValuesToUi() {
        with(binding.additionalOptionsLayout) {
            pillsPerBottleText.text = java.lang.String.valueOf(mPillsPerBottleCount)
            pillsRemainingText.text = java.lang.String.valueOf(mPillsRemainingCount)
            pillsPerDoseText.text = java.lang.String.valueOf(mPillsPerDoseCount)
            // The count is passed as a string into the number_remaining format, so 5 fills in as
            // "5".
            sendReminderAtText.text =
                String.format(getString(R.string.number_remaining), mSendReminderAtCount.toString())
        }
    }

    private fun setViewStates() {
        binding.additionalOptionsLayout.refillSwitch.isChecked =
            Util.convertIntToBoolean(mRefillReminderIsSet)
        val refillReminderIsSet = viewModel.mRefillReminder
            .refillReminderIsSet
        // The rows are only made visible here when the reminder's stored flag is ENABLED;
        // otherwise they keep whatever visibility the layout gives them.
        if (refillReminderIsSet == DBConstants.ENABLED) {
            changeRefillReminderViewsVisibility(true)
        }
        setValuesToUi()
        // Lets the subclass fill and show its date rows once the counts are on screen.
        setVisibilityForStartEndDates()
    }

    protected fun showDatePicker(isStartDate: Boolean) {
        // The start picker opens on the view model's start date; the end picker opens on its end
        // date, or on the current time if no end has been set.
        var defaultCalendar = if (isStartDate) viewModel.mStartDate else viewModel.mEndDate
        if (!isStartDate && !viewModel.wasEndSet) {
            defaultCalendar = MutableDateTime()
        }
        // The picker works in UTC, so shift the local time by the zone offset
        val mindate = defaultCalendar!!.millis + TimeZone.getDefault().getOffset(defaultCalendar!!.millis)
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_a_date))
            .setSelection(mindate)
            .setTheme(R.style.ThemeBelteNexMaterialCalendar)
            .build()
        if (activity != null && requireActivity().supportFragmentManager != null) picker!!.show(
            requireActivity().supportFragmentManager,
            "datePicker"
        )
        with(picker) {
            // Clearing first leaves this call's listener as the only one, so a selection is
            // handled once with this call's isStartDate.
            clearOnPositiveButtonClickListeners()
            addOnPositiveButtonClickListener { selection: Any ->
                onDateSelected(
                    selection as Long,
                    isStartDate
                )
            }
        }
    }

    /**
     * The picker returns midnight UTC of the chosen day. At an offset of +2 hours, subtracting
     * 7,200,000 ms gives 22:00 UTC on the day before, which is local midnight on the chosen day,
     * so the local year, month and day fields match the pick.
     */
    private fun onDateSelected(timeInMillis: Long, isStartDate: Boolean) {
        val selectedDate = Calendar.getInstance()
        selectedDate.timeInMillis = timeInMillis - TimeZone.getDefault().getOffset(timeInMillis)
        // The month is Calendar's zero-based value and is passed as is.
        viewModel.setDate(
            selectedDate[Calendar.YEAR],
            selectedDate[Calendar.MONTH],
            selectedDate[Calendar.DAY_OF_MONTH],
            isStartDate
        )
        // The subclass updates the on-screen text only after the view model holds the new date.
        updateDateOnCalendarSelection(selectedDate, isStartDate)
    }

    /**
     * A null title, or one matching none of the four strings, leaves all state unchanged.
     */
    override fun onNumberSelected(number: Int, title: String?) {
        if (title != null) {
            when (title) {
                "Pills Remaining" -> {
                    mPillsRemainingCount = number
                    viewModel.mRefillReminder.pillsRemaining = number
                    binding.additionalOptionsLayout.pillsRemainingText.text = number.toString()
                }
                "Pills Per Dose" -> {
                    mPillsPerDoseCount = number
                    viewModel.mRefillReminder.pillsTakenPerDose = number
                    binding.additionalOptionsLayout.pillsPerDoseText.text = number.toString()
                }
                "Send Refill Reminder At" -> {
                    mSendReminderAtCount = number
                    viewModel.mRefillReminder.sendReminderAt = number
                    // Uses the same number_remaining format as setValuesToUi, so the row reads the
                    // same after either path.
                    binding.additionalOptionsLayout.sendReminderAtText.text =
                        String.format(getString(R.string.number_remaining), number.toString())
                }
                "Pills Per Bottle" -> {
                    // Each branch keeps the local field, the view model's reminder and the row
                    // text in step.
                    mPillsPerBottleCount = number
                    viewModel.mRefillReminder.pillsPerBottle = number
                    binding.additionalOptionsLayout.pillsPerBottleText.text = number.toString()
                }
            }
        }
    }
}

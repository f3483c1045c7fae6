/*
 * Shows a bottom sheet with four number pickers for a refill reminder: pills per bottle, pills
 * remaining, pills per dose and the count at which to send the reminder. Each picker gets its
 * values and starting selection from the view model shared with the host activity. Every selection
 * is reported back to that view model along with the picker's label. Changing pills per bottle
 * rebuilds the reminder-at picker, and OK hands control to the view model.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.databinding.RefillReminderBottomsheetLayoutBinding
import com.beltenex.wbmdrxreminders.viewmodel.ReminderViewerActivityViewModel

class RefillReminderBottomSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so the sheet and the activity share one instance and the chosen
     * values outlive the sheet.
     */
    private val viewModel: ReminderViewerActivityViewModel by activityViewModels()
    /**
     * Set in onCreateView, and because it is lateinit any read before that throws.
     */
    private lateinit var binding: RefillReminderBottomsheetLayoutBinding

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefillReminderBottomsheetLayoutBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps read the binding, so they run here, after onCreateView has inflated it.
        initializeRefillReminderValues()
        setupOnClickListeners()
    }

    private fun setupOnClickListeners() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.okButton.setOnClickListener {
            dismiss()
            // The view model's OK handler is skipped when the fragment is no longer attached to an
            // activity.
            activity?.let { activity ->
                viewModel.handleOkButtonClickOnBottomSheet(activity)
            }
        }
    }

    private fun initializeRefillReminderValues() {
        binding.apply {
            pillsPerBottleBs.refillReminderBottomsheetTitle.text =
                getString(R.string.pills_per_bottle)
            pillsRemainingBs.refillReminderBottomsheetTitle.text =
                getString(R.string.pills_remaining)
            pillsPerDoseBs.refillReminderBottomsheetTitle.text =
                getString(R.string.pills_taken_per_dose)
            sendReminderAtBs.refillReminderBottomsheetTitle.text =
                getString(R.string.send_refill_reminder_at)

            // These label strings are what the view model receives and what onItemSelected
            // compares against, so they must match those checks exactly.
            setupSpinner(
                pillsPerBottleBs.refillReminderBottomsheetPicker,
                "Pills Per Bottle"
            )
            setupSpinner(
                pillsRemainingBs.refillReminderBottomsheetPicker,
                "Pills Remaining"
            )
            setupSpinner(
                pillsPerDoseBs.refillReminderBottomsheetPicker,
                "Pills Per Dose"
            )
            setupSpinner(
                sendReminderAtBs.refillReminderBottomsheetPicker,
                "Send Refill Reminder At"
            )
        }
    }

    private fun setupSpinner(
        spinner: Spinner,
        refillType: String
    ) {
        val valueList = viewModel.get1To499ValueList()
        // The returned map's first key is the index to select, and the list stored under that key
        // is what the picker shows.
        val indexAndValue =
            viewModel.getValueIndexAndArray(valueList, refillType)
        val indexToSelect = indexAndValue.keys.first()
        // The !! assumes the map holds a list under its first key.
        val customValueList = indexAndValue[indexToSelect]!!

        val arrayAdapter =
            ArrayAdapter(
                binding.root.context,
                R.layout.item_refill_reminder_value,
                customValueList
            )
        spinner.isFocusable = false
        spinner.adapter = arrayAdapter
        spinner.setSelection(indexToSelect)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position indexes customValueList, the same list the adapter displays, so the
                // view model can look up the chosen value.
                viewModel.onItemSelected(customValueList, refillType, position)
                // The reminder threshold values depend on the pills per bottle, so rebuild that picker
                if (refillType == "Pills Per Bottle") {
                    // Only pills-per-bottle selections rebuild this picker, giving it a fresh
                    // list, selection and listener; its own selections rebuild nothing, so the
                    // calls do not loop.
                    setupSpinner(
                        binding.sendReminderAtBs.refillReminderBottomsheetPicker,
                        "Send Refill Reminder At"
                    )
                }
            }

            // Nothing is reported to the view model when the selection clears.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}

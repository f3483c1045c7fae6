/*
 * Provides a bottom-sheet screen where the user types a custom dosage amount and picks its unit.
 * The fragment shares CustomizeReminderViewModel with its activity: it prefills from that model,
 * then posts the chosen amount and unit back to it. While the view exists the soft keyboard is
 * forced open and the dosage field takes focus. The Done button stays disabled until both fields
 * have text, and pressing it returns to the previous screen.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProviders
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.activity.BaseReminderActivity
import com.beltenex.wbmdrxreminders.databinding.CustomDosageBottomsheetBinding
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel

class CustomDosageFragment : BaseMedReminderFragment() {

    private lateinit var binding: CustomDosageBottomsheetBinding
    private lateinit var viewModel: CustomizeReminderViewModel

    override fun toolbarIcon() = R.drawable.ic_close

    override fun toolbarTitle(): String {
        return (getString(R.string.custom_dosage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to the activity, so values posted here reach the other fragments of
        // the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(CustomizeReminderViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = CustomDosageBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is prefilled before the text watcher is attached, so prefilling does not
        // trigger the watcher. setupViews then sets the initial button state from whatever text
        // was prefilled.
        setupDosagePicker()
        setupListeners()
        setupViews()
    }

    private fun setupViews() {
        binding.customDosageLayout.hideViews = true;
        // This call is needed here because the watcher only reacts to edits made after it is
        // attached.
        changeCustomDoneButtonVisibility()
        (requireActivity() as BaseReminderActivity).hideDoneButton()
    }

    override fun onStart() {
        super.onStart()
        // The window can be null when the fragment is detached.
        if (activity?.window != null) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onResume() {
        super.onResume()
        focusEditText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is closed here because onStart asked for it to stay always visible.
        Util.closeKeyboard(activity)
    }

    private fun setupListeners() {
        binding.customDosageLayout.dosageCustomEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {

            }

            // Only edits to the dosage text re-check the button; changing the unit picker does
            // not.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                changeCustomDoneButtonVisibility()
            }
        })

        binding.customDosageDoneButton.setOnClickListener {
            // postValue hands the values to the main thread later, so observers may see them after
            // this screen has already been popped.
            viewModel.mCustomDosage.postValue(binding.customDosageLayout.dosageCustomEditText.text?.toString())
            viewModel.mCustomUnit.postValue(binding.customDosageLayout.dosageSpinnerUnitPicker.text.toString())
            (requireActivity() as BaseReminderActivity).onBackPressed()
        }
    }

    private fun changeCustomDoneButtonVisibility() {
        // Both texts must be non-empty: a dosage of "2" with a unit enables the button, and
        // clearing the dosage disables it again.
        val skipCollapsed = binding.customDosageLayout.dosageCustomEditText.text?.isNotEmpty() == true && binding.customDosageLayout.dosageSpinnerUnitPicker.text.isNotEmpty()
        binding.customDosageDoneButton.isEnabled = skipCollapsed
        binding.customDosageDoneButton.isClickable = skipCollapsed
    }

    private fun focusEditText() {
        val editText = binding.customDosageLayout.dosageCustomEditText

        editText.apply {
            hint = getString(R.string.zero)
            requestFocus()
        }

        KeyboardUtil.showKeyboard(requireActivity() as Activity)
    }

    private fun setupDosagePicker() {
        // The stored dosage is shown only when it is a custom value. If the stored strength and
        // unit match an entry in mDosagesList, that preset was chosen and the field stays empty.
        if (shouldPopulateEditText() && !viewModel.mCustomDosage.value.isNullOrEmpty())
            binding.customDosageLayout.dosageCustomEditText.setText(viewModel.mCustomDosage.value)
        val spinnerItems = resources.getStringArray(R.array.dosage_spinner_items)
        val spinnerItemsAsList = spinnerItems.toList()
        val unitPickerAdapter= activity?.let { ArrayAdapter(it, R.layout.textview_reminder_dosage_type, spinnerItemsAsList) }
        // indexOf gives -1 when the stored unit is null or not in the array, so the picker falls
        // back to the first item; a stored unit matching the third item gives 2.
        val dosageUnit = spinnerItemsAsList.indexOf(viewModel.mCustomUnit.value).let { index ->
            if (index == -1) {
                0
            } else {
                index
            }
        }

        binding.customDosageLayout.dosageSpinnerUnitPicker.apply {
            // These settings block typing, so the unit can change only through the adapter's list.
            inputType = InputType.TYPE_NULL
            isFocusable = false
            setKeyListener(null)
            setAdapter(unitPickerAdapter)
            setText(spinnerItemsAsList[dosageUnit], false)
        }
    }

    /**
     * Returns false at the first entry whose strength and unit both match, and true when none
     * match or the list is empty.
     */
    private fun shouldPopulateEditText(): Boolean {
        for (item in viewModel.mDosagesList) {
            if (viewModel.mCustomDosage.value == item.strength && viewModel.mCustomUnit.value == item.unit) {
                return false
            }
        }
        return true
    }
}

/*
 * Shows the edit screen for an existing medication reminder by filling in the hooks of
 * BaseAddEditMedReminderFragment with views from its own binding. onCreateView inflates the
 * lateinit binding, so the hooks that touch views need it to have run first. Each dosage hook
 * checks viewModel.isCustom to choose between a free-text dosage field and a dosage picker row.
 * The enabled switch and the embedded refill options fragment both read from and write to the
 * shared viewModel. Several overrides ignore their argument and pass this fragment's own views to
 * the base implementation.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.databinding.FragmentEditReminderBinding
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.Util
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import java.util.Locale

class EditMedReminderFragment : BaseAddEditMedReminderFragment() {

    /*
    Set up binding for layout
     */
    private lateinit var binding: FragmentEditReminderBinding

    companion object {
        fun newInstance(): EditMedReminderFragment {
            return EditMedReminderFragment()
        }
    }

    override fun toolbarIcon(): Int {
        return R.drawable.ic_close
    }

    override fun toolbarTitle(): String {
        return getString(R.string.edit_reminder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEditReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Capitalize the first letter of the drug name
         */
        binding.mainCardViewLayout.drugNameText.setText(
            viewModel.mReminder.drugName.replaceFirstChar { char ->
                char.uppercase(Locale.ROOT)
            }
        )
        // The base class attaches its focus handling to this fragment's own custom dosage layout.
        setupOnFocusListener(binding.mainCardViewLayout.customDosageLayout)
    }

    override fun setUpDosagePickerSpinner(dosageBinding: ItemAddMrCustomDosageBinding?) {
        // The argument is ignored, so the base always gets this layout's custom dosage views, even
        // when null is passed.
        super.setUpDosagePickerSpinner(this.binding.mainCardViewLayout.customDosageLayout)
    }

    /**
     * Checks to see if the reminder has been enabled for a refill. Need to set the refill new instance parameters to
     * show which mode it is in, edit or add.
     */
    override fun setupViews() {
        // Because && binds tighter than ||, the flag is true when editing, or when creating with a
        // refill already set; for example, isCreate true with wasRefillSet false gives false.
        replaceRefillReminderFragment(
            AdditionalOptionsEditFragment.newInstance(
                viewModel.mRefillReminder,
                viewModel.wasRefillSet && viewModel.isCreate || !viewModel.isCreate
            )
        )
        super.setupViews()
    }

    private fun replaceRefillReminderFragment(fragment: BaseMedReminderFragment) {
        // This uses the activity's fragment manager, and the safe calls make it do nothing when
        // the fragment is not attached; commit only schedules the replacement.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.refill_reminder_fragment_layout, fragment)
            ?.commit()
    }

    override fun setupObservers() {
        super.setupObservers()
        /*
            Observe viewModel to show the reminder layout only while the reminder is enabled.
         */
        val isReminderEnabled = viewModel.isReminderEnabled
        // The observer is tied to the view lifecycle, so it stops before the binding's views are
        // destroyed.
        isReminderEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                binding.reminderEnabledMainLayout.visibility = View.VISIBLE
            } else {
                binding.reminderEnabledMainLayout.visibility = View.GONE
            }
        }
    }

    override fun updateDosageUI() {
        /*
        Update dosage value based on whether it was custom or regular old dosage
         */
        if (viewModel.isCustom) {
            binding.mainCardViewLayout.customDosageLayout.dosageCustomEditText.apply {
                // The saved custom dosage is only copied in when the field is empty, so text the
                // user has typed is not overwritten; a null or empty saved value leaves the field
                // as it is.
                if (text.toString().isEmpty()) {
                    viewModel.mCustomDosage.value?.let {
                        if (it.isNotEmpty()) {
                            setText(viewModel.mCustomDosage.value)
                        }
                    }
                }
            }
        } else {
            binding.mainCardViewLayout.builderDosagePickerView.dosageValue.apply {
                // For a preset dosage, the picker row shows the combined dosage and unit text in
                // gray.
                text = viewModel.reminderDosageWithUnit
                setTextColor(ContextCompat.getColor(requireContext(), R.color.dosage_gray_color))
            }
        }
    }

    override fun setupRecyclerView(timesList: RecyclerView?) {
        // As with the dosage hook, the passed list is ignored in favour of this layout's time
        // list.
        super.setupRecyclerView(binding.mainCardViewLayout.timeList)
    }

    override fun setOnClickListeners() {
        binding.mainCardViewLayout.apply {
            builderDosagePickerView.root.setOnClickListener {
                loadDosageBottomSheet(this@EditMedReminderFragment)
            }
            addAnotherTime.root.setOnClickListener {
                // Adding a time opens the picker with a new Time and index -1.
                showTimePickerDialog(Time(), -1, false, viewModel.addOrEditPageViewString, true)
            }
            imageCardLayout.setOnClickListener {
                handlePhotoClick()
            }
        }

        // The switch stores its state in the reminder as an Int, converted by Util.
        binding.switchReminderEnabled.setOnCheckedChangeListener { _, isChecked ->
            viewModel.mReminder.enabled = Util.convertBooleanToInt(isChecked)
        }
    }

    override fun setupVisibility() {
        /*
        Turn visibility to show edit layout
         */
        if (viewModel.isCustom) {
            binding.mainCardViewLayout.builderDosagePickerView.root.visibility = View.GONE
            binding.mainCardViewLayout.customDosageLayout.root.visibility = View.VISIBLE
        } else {
            binding.mainCardViewLayout.builderDosagePickerView.root.visibility = View.VISIBLE
            binding.mainCardViewLayout.customDosageLayout.root.visibility = View.GONE
        }
        binding.switchReminderEnabled.apply {
            visibility = View.VISIBLE
            // The switch starts from the reminder's stored Int flag, converted back to a Boolean.
            isChecked = Util.convertIntToBoolean(viewModel.mReminder.enabled)
        }
        updateDrugImage()
    }

    override fun updateDrugImage() {
        // The image view and its hint text are updated together from the reminder's photo and
        // photo name.
        changeDrugImageAndState(
            binding.mainCardViewLayout.drugImageHintText,
            binding.mainCardViewLayout.builderDrugImageView,
            viewModel.mReminder.photo,
            viewModel.mReminder.photoName
        )
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden when the screen pauses, so it does not stay open over the next
        // screen.
        KeyboardUtil.hideKeyboard(requireActivity())
    }
}

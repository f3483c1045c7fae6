/*
 * Shows the distinct dosages of the chosen drug in a bottom sheet and reports the user's pick to
 * the target fragment. The list comes from the activity-scoped CustomizeReminderViewModel:
 * onCreate gets that model and the target callback, then onViewCreated builds the adapter, fills
 * it, and refills it once progressBarStatus reports completion. A tapped row goes through
 * dosageSelectedCallback to onDosageItemSelected. That method stores the position in the model,
 * then checks the dosage and unit before forwarding them and dismissing. Every dismissal logs the
 * add/edit page view again.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.adapter.DosageAdapter
import com.beltenex.wbmdrxreminders.callback.ISelectedDosageCallBack
import com.beltenex.wbmdrxreminders.databinding.DialogReminderSelectDosageBinding
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel

/**
 * DosageBottomSheet displays the list of dosages of the drug selected
 * by the user and reports the chosen dosage back to the target fragment.
 * The list is refreshed once the drug details have been fetched.
 */
class DosageBottomSheet : BottomSheetDialogFragment() {

    private var dosageAdapter: DosageAdapter? = null
    private lateinit var viewModel: CustomizeReminderViewModel
    private lateinit var binding: DialogReminderSelectDosageBinding

    private var mDosageSelectedListener: ISelectedDosageCallBack? = null

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one model instance, and with it selectedItemPosition and
        // the dosage list, with the screen that opened this sheet.
        viewModel = ViewModelProviders.of(requireActivity()).get(CustomizeReminderViewModel::class.java)
        setUpIDosageCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogReminderSelectDosageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendPageViewCall(requireContext(), "selectdosage")
        setUpViews()
        setUpClickListeners()
        setDrugDetailsFetchObserver()
    }

    private fun setDrugDetailsFetchObserver() {
        // Only a true value hides the spinner and reloads the list; false is ignored. Tying the
        // observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.progressBarStatus.observe(viewLifecycleOwner, { isCompleted ->
            if (isCompleted) {
                binding.progressBar.visibility = View.GONE
                updateAdapter()
            }
        })
    }

    private fun handleDoneClicked(drugId: String?, customDosage: String?, drugTag: String?, drugUnit: String?) {
        // Both dosage and unit must be non-empty. For example, dosage "10" with unit "" shows the
        // toast and leaves the sheet open. The tag and drug id may be null.
        if (!customDosage.isNullOrEmpty() && !drugUnit.isNullOrEmpty()) {
            mDosageSelectedListener?.onSelected(customDosage, drugUnit, drugTag, drugId, viewModel.selectedItemPosition)
            dismiss()
        } else {
            Util.showToast(activity, getString(R.string.please_select_a_dosage))
        }
    }

    private fun setUpClickListeners() {
        binding.enterCustomDosageText.setOnClickListener {
            // The sheet is dismissed before the target is told to open the custom dosage screen.
            dismiss()
            mDosageSelectedListener?.onEnterCustomDosageSelected()
        }
    }

    /**
     * [setUpIDosageCallback] is to set up one callback to
     * send back the selected dosage and the associated `dosage tag`
     * and `unit` to the target fragment
     */
    private fun setUpIDosageCallback() {
        // A null targetFragment casts to null without error, so every forward to the listener
        // becomes a no-op. A non-null fragment of another type throws.
        mDosageSelectedListener = try {
            targetFragment as ISelectedDosageCallBack?
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement mDosageSelectedListener")
        }
    }

    private fun setUpViews() {
        // The spinner starts visible only for non-custom reminders and stays until
        // progressBarStatus emits true.
        binding.progressBar.visibility = if (viewModel.isCustom) View.GONE else View.VISIBLE
        // The layout is DosageDialog's too: its custom dosage field, unit picker and buttons are
        // not used here (the custom dosage row opens its own screen).
        for (id in intArrayOf(R.id.dosage_custom_edit_text, R.id.dosage_spinner_unit_picker,
                R.id.dosage_cancel_button, R.id.dosage_done_button)) {
            binding.root.findViewById<View>(id).visibility = View.GONE
        }
        // If the fragment has no activity, no adapter is created, and updateAdapter's safe call
        // does nothing.
        dosageAdapter = activity?.let {
            DosageAdapter(it, viewModel.mReminder.dosage, dosageSelectedCallback, viewModel.selectedItemPosition) {
                dismiss()
            }
        }
        binding.dosageList.adapter = dosageAdapter
        updateAdapter()
    }

    private fun updateAdapter() {
        val hashSet = viewModel.sortedDistinctDosageList
        // The model picks its preselection from the same list before the adapter receives it.
        viewModel.preSelectItemFromBottomSheet(hashSet)
        dosageAdapter?.updateAdapter(hashSet)
    }

    private fun onDosageItemSelected(dosage: String?, unit: String?, dosageTag: String?, dispensableDrugId: String?, selectedItemPosition: Int) {
        // The position must be stored first, because handleDoneClicked sends
        // viewModel.selectedItemPosition to the listener.
        viewModel.selectedItemPosition = selectedItemPosition
        handleDoneClicked(dispensableDrugId, dosage, dosageTag, unit)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener keeps a detached sheet from calling back into the target.
        mDosageSelectedListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This logs the page view of the screen the user returns to, before super finishes the
        // dismissal.
        viewModel.sendPageViewCall(requireContext(), viewModel.addOrEditPageViewString)
        super.onDismiss(dialog)
    }

    /**
     * The adapter reports here rather than to the target, so that every selection is checked by
     * handleDoneClicked. A custom-dosage request is forwarded unchanged.
     */
    private val dosageSelectedCallback: ISelectedDosageCallBack = object : ISelectedDosageCallBack {
        override fun onSelected(dosage: String?, unit: String?, dosageTag: String?, dispensableDrugId: String?, itemSelectedPosition: Int) {
            onDosageItemSelected(dosage, unit, dosageTag, dispensableDrugId, itemSelectedPosition)
        }

        override fun onEnterCustomDosageSelected() {
            mDosageSelectedListener?.onEnterCustomDosageSelected()
        }
    }

    companion object {
        const val TAG = "dosageDialog"
    }
}

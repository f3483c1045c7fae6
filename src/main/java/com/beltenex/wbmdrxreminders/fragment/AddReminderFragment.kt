/*
 * Shows the add-reminder screen on top of BaseAddEditMedReminderFragment, overriding its hooks so
 * that shared logic for times, dosage, photo and visibility works on this fragment's own layout
 * binding. onCreateView must run first, since it assigns the viewModel and binding that every
 * other override reads. onViewCreated then runs the base setup before initViews fills in default
 * times and the drug name.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.databinding.FragmentAddReminderBinding
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel

class AddReminderFragment : BaseAddEditMedReminderFragment() {

    companion object {
        fun newInstance(): AddReminderFragment {
            return AddReminderFragment()
        }
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddReminderBinding

    override fun toolbarIcon(): Int {
        return R.drawable.ic_close
    }

    override fun toolbarTitle(): String {
        return getString(R.string.title_activity_reminder_builder)
    }

    /**
     * ViewModelProviders.of(requireActivity()) returns the same instance for every call from the
     * same activity, so dosage and time choices made here are visible to other fragments of that
     * activity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initializing the viewModel
        viewModel = ViewModelProviders.of(requireActivity()).get(CustomizeReminderViewModel::class.java)
        binding = FragmentAddReminderBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun updateDosageUI() {
        binding.mainCardViewLayout.builderDosagePickerView.dosageValue.text =
            viewModel.reminderDosageWithUnit

        binding.mainCardViewLayout.builderDosagePickerView.dosageValue.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.dosage_gray_color
            )
        )
        // The additional options row is shown only when creating a reminder; this method never
        // hides it, so when isCreate is false an earlier setupVisibility result stays in place.
        if (viewModel.isCreate) {
            binding.additionalOptionsLayout.visibility = View.VISIBLE
        }
    }

    // pass the correct time Recycler view via layout binding
    override fun setupRecyclerView(timesList: RecyclerView?) {
        // The timesList argument is ignored; the base setup always gets this layout's timeList.
        super.setupRecyclerView(binding.mainCardViewLayout.timeList)
    }

    override fun setOnClickListeners() {
        binding.mainCardViewLayout.builderDosagePickerView.root.setOnClickListener {
            loadDosageBottomSheet(this)
        }
        binding.mainCardViewLayout.addAnotherTime.root.setOnClickListener {
            showTimePickerDialog(Time(), -1, false, viewModel.addOrEditPageViewString, true)
        }

        binding.mainCardViewLayout.imageCardLayout.setOnClickListener {
            handlePhotoClick()
        }

        binding.additionalOptionsLayout.setOnClickListener {
            handleRefillReminderClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // use to initialize the default values
        viewModel.initializeDefaultTime()
        // setting title to the drug name
        binding.mainCardViewLayout.drugNameText.text = viewModel.mReminder.drugName
        // Enter custom dosage layout visibility check
        // handling the On Focus listeners on the spinner list
        if (binding.mainCardViewLayout.customDosageLayout.root.visibility == View.VISIBLE) {
            setupOnFocusListener(binding.mainCardViewLayout.customDosageLayout)
        }
    }

    /**
     * Selects the appropriate spinner list from binding and set up the spinner
     */
    override fun setUpDosagePickerSpinner(dosageBinding: ItemAddMrCustomDosageBinding?) {
        // The dosageBinding argument is ignored in favour of this layout's custom dosage binding.
        super.setUpDosagePickerSpinner(binding.mainCardViewLayout.customDosageLayout)
    }

    override fun setupVisibility() {
        // A custom drug gets the Done button enabled at once and the custom dosage layout;
        // otherwise Done starts disabled and the dosage picker that opens the bottom sheet is
        // shown. postValue delivers to observers on the main thread later, not before this method
        // returns.
        if (viewModel.isCustom) {
            binding.additionalOptionsLayout.visibility = View.VISIBLE
            viewModel.isDoneButtonEnabled.postValue(true)
            binding.mainCardViewLayout.customDosageLayout.root.visibility =
                View.VISIBLE
            binding.mainCardViewLayout.builderDosagePickerView.root.visibility =
                View.GONE
        } else {
            viewModel.isDoneButtonEnabled.postValue(false)
            binding.mainCardViewLayout.builderDosagePickerView.root.visibility =
                View.VISIBLE
            binding.mainCardViewLayout.customDosageLayout.root.visibility =
                View.GONE

            binding.mainCardViewLayout.builderDosagePickerView.root.visibility =
                View.VISIBLE
        }
    }

    /**
     * Handles the UI to update the choose photo state or drugImage state
     */
    override fun updateDrugImage() {
        val changePhotoText: TextView = binding.mainCardViewLayout.drugImageHintText
        // Chosen image circular hinting ImageView
        val drugImage: ImageView = binding.mainCardViewLayout.builderDrugImageView

        // setting the drawable according to its state
        changeDrugImageAndState(changePhotoText, drugImage, viewModel.mReminder.photo, viewModel.mReminder.photoName)
    }

    override fun onPause() {
        super.onPause()
        // Hides any soft keyboard left open, for example from custom dosage entry, so it does not
        // stay on screen after the fragment pauses.
        KeyboardUtil.hideKeyboard(requireActivity())
    }

}

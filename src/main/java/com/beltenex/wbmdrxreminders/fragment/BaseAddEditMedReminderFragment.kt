/*
 * Holds the shared logic for screens that build or edit a medication reminder, and keeps all state
 * in a CustomizeReminderViewModel scoped to the host activity so sibling fragments see the same
 * reminder. onViewCreated fetches that view model and then runs the setup hooks in a fixed order
 * that subclasses can override. Time edits arrive from the day-and-time picker callbacks: the view
 * model's time list changes first, and only then is TimeAdapter told to refresh. Dosage choices
 * flow through onSelected and the LiveData observers, and the photo, drug image and refill screens
 * report back through onActivityResult, which writes into the view model's reminder.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.activity.BaseReminderActivity
import com.beltenex.wbmdrxreminders.activity.ReminderSelectPhotoActivity
import com.beltenex.wbmdrxreminders.adapter.TimeAdapter
import com.beltenex.wbmdrxreminders.callback.ISelectedDosageCallBack
import com.beltenex.wbmdrxreminders.callback.SwipeToDeleteCallback
import com.beltenex.wbmdrxreminders.constants.ReqResConstants
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.ImageManager
import com.beltenex.wbmdrxreminders.util.Trace
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel
import java.io.Serializable

/**
 * Base class for fragments that allow a user to add a new medication
 * reminder or edit an existing one.
 *
 * This class provides common functionality such as managing the RecyclerView for reminder times,
 * handling time picker dialogs, managing photo and refill options, and observing
 * changes in the [CustomizeReminderViewModel]. Subclasses may override the UI and data
 * update hooks to reflect whether they are handling a new or existing reminder.
 */
open class BaseAddEditMedReminderFragment : BaseMedReminderFragment(),
    ISelectedDosageCallBack,
    AddTimeBottomSheet.CustomTimeDialogReactionListener {
    /**
     * Stays null unless a subclass passes a RecyclerView to setupRecyclerView, and timesAdapter
     * stays null with it, so every ?. call on the adapter quietly does nothing.
     */
    private var recyclerView: RecyclerView? = null
    protected var timesAdapter: TimeAdapter? = null
    /**
     * Assigned at the start of onViewCreated, before any hook runs. A hook that reads it earlier
     * would throw UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: CustomizeReminderViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProviders.of(requireActivity()).get(CustomizeReminderViewModel::class.java)
        // setupRecyclerView must run before setupViews so the adapter exists when setupViews hands
        // it mTimeList. The base versions of setupRecyclerView and setUpDosagePickerSpinner get no
        // argument here, so they build no list and bind no spinner.
        setupRecyclerView()
        setupViews()
        setupVisibility()
        setupObservers()
        setOnClickListeners()
        setUpDosagePickerSpinner()
    }

    protected open fun updateDrugImage() {
    }

    protected open fun updateDosageUI() {
    }

    protected open fun setupVisibility() {
    }

    protected open fun setupViews() {
        timesAdapter?.setList(viewModel.mTimeList)
        val activity = requireActivity() as BaseReminderActivity
        activity.showDoneButton()
    }

    override fun onSelected(
        dosage: String?,
        unit: String?,
        dosageTag: String?,
        dispensableDrugId: String?,
        itemSelectedPosition: Int
    ) {
        // Stores the chosen dosage and its list position, then enables Done. postValue delivers
        // that change on a later main-thread pass, so the two UI hooks below run first.
        viewModel.changeDosage(dosage, unit, dosageTag, dispensableDrugId)
        viewModel.selectedItemPosition = itemSelectedPosition
        viewModel.isDoneButtonEnabled.postValue(true)
        updateDosageUI()
        updateDrugImage()
    }

    override fun onCancel() {
    }

    override fun onEnterCustomDosageSelected() {
        addFragmentWithVerticalTransition(CustomDosageFragment())
    }

    override fun onDeleteTime(position: Int) {
        // The view model's list is changed before the adapter, so the view model stays the source
        // of truth for the times.
        viewModel.removeTime(position)
        timesAdapter?.notifyItemChanged(position)
        timesAdapter?.removeItem(position)
    }

    override fun onUpdateTime(days: List<DayOfWeek>?, hour: Int, min: Int, position: Int?) {
        // The call is dropped when days or position is null. After the item is updated, the whole
        // list is set again from the view model.
        if (days != null && position != null) {
            viewModel.updateTimeInList(days, hour, min, position)
            timesAdapter?.updateItemInAdapter(position)
            timesAdapter?.setList(viewModel.mTimeList)
        }
    }

    override fun onAddTime(days: List<DayOfWeek>?, hour: Int, min: Int) {
        // Appends to the view model's time list first and then notifies the adapter. A null days
        // list adds nothing.
        if (days != null) {
            viewModel.addTimeToList(days, hour, min)
            timesAdapter?.addTimeToAdapter()
        }
    }

    protected fun showTimePickerDialog(
        time: Time,
        adapterPosition: Int,
        showDelete: Boolean,
        isCreatePing: String,
        isAddAnotherTime: Boolean
    ) {
        FragmentHandler.showDayOfWeekPickerDialog(
            this,
            time,
            adapterPosition,
            showDelete,
            activity?.supportFragmentManager,
            isCreatePing,
            isAddAnotherTime
        )
    }

    protected fun handlePhotoClick() {
        val intent = Intent(activity, ReminderSelectPhotoActivity::class.java)
        // The current photos are passed as a Serializable extra. The picked result is matched
        // later in onActivityResult by result code, not by this request code.
        intent.putExtra("photos", viewModel.mPhotos as Serializable)
        startActivityForResult(intent, ReqResConstants.IMAGE_PICKER_REQUEST)
    }

    protected fun handleRefillReminderClicked() {
        // && binds tighter than ||, so the flag is true whenever editing, and also when creating
        // after a refill was set. For example, isCreate true and wasRefillSet false gives false.
        addFragmentWithVerticalTransition(
            AdditionalOptionsAddFragment.newInstance(
                viewModel.mRefillReminder,
                viewModel.wasRefillSet && viewModel.isCreate || !viewModel.isCreate
            )
        )
    }

    protected open fun setOnClickListeners() {
    }

    protected open fun setUpDosagePickerSpinner(dosageBinding: ItemAddMrCustomDosageBinding? = null) {
        val unitOfMeasurements = resources.getStringArray(R.array.dosage_spinner_items).toList()
        val adapter = activity?.let {
            ArrayAdapter(it, R.layout.textview_reminder_dosage_type, unitOfMeasurements)
        }
        // indexOf returns -1 when the current unit is null or not in the array, so the first entry
        // is shown instead.
        var selection = unitOfMeasurements.indexOf(viewModel.mCustomUnit.value)
        if (selection == -1) selection = 0
        // Only a supplied binding is set up. Turning off input type, focus and the key listener
        // leaves the dropdown as the only way to change the unit, and setText(..., false) keeps
        // the list from being filtered by that text.
        dosageBinding?.dosageSpinnerUnitPicker?.apply {
            inputType = InputType.TYPE_NULL
            isFocusable = false
            keyListener = null
            setAdapter(adapter)
            setText(unitOfMeasurements[selection], false)
            onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    viewModel.mCustomUnit.postValue(unitOfMeasurements[position])
                }
        }
    }

    protected open fun setupObservers() {
        // Each new custom dosage is copied into the reminder and enables Done. A new unit goes
        // through onSelected with an empty drug id and the last selected position.
        viewModel.mCustomDosage.observe(viewLifecycleOwner) {
            viewModel.setDosage(it)
            updateDosageUI()
            viewModel.isDoneButtonEnabled.value = true
        }
        viewModel.mCustomUnit.observe(viewLifecycleOwner) {
            viewModel.setDosageUnit(it)
            onSelected(
                viewModel.mCustomDosage.value,
                it,
                viewModel.mDosageTag,
                "",
                viewModel.selectedItemPosition
            )
        }
        viewModel.isDoneButtonEnabled.observe(viewLifecycleOwner) {
            toggleButtonState(it)
        }
    }

    protected open fun setupRecyclerView(timesList: RecyclerView? = null) {
        // Nothing happens when no list is given. A tapped row opens the picker with the page
        // string and isAddAnotherTime false.
        timesList?.also {
            val linearLayoutManager = LinearLayoutManager(activity)
            recyclerView = it
            it.layoutManager = linearLayoutManager
            timesAdapter = TimeAdapter { time, adapterPosition, showDelete ->
                showTimePickerDialog(
                    time,
                    adapterPosition,
                    showDelete,
                    viewModel.addOrEditPageViewString,
                    false
                )
            }
            recyclerView?.adapter = timesAdapter
            // Must come after the adapter is created, because enableSwipeToDelete attaches the
            // touch helper only when timesAdapter is non-null.
            enableSwipeToDelete()
        }
    }

    private fun enableSwipeToDelete() {
        val swipeToDeleteCallback: SwipeToDeleteCallback =
            object : SwipeToDeleteCallback(activity) {
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    i: Int
                ) {
                    val position = viewHolder.adapterPosition
                    // The last remaining time cannot be swiped away
                    val reminderTimeList = timesAdapter?.reminderTimeList
                    if (reminderTimeList != null && reminderTimeList.size > 1) {
                        onDeleteTime(position)
                    } else {
                        // Rebinding the row puts the swiped view back in place when only one time
                        // is left.
                        timesAdapter?.notifyItemChanged(position)
                    }
                }
            }
        if (timesAdapter != null) {
            ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(recyclerView)
        }
    }

    protected fun setupOnFocusListener(dosageBinding: ItemAddMrCustomDosageBinding) {
        dosageBinding.dosageCustomEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                dosageBinding.dosageCustomEditText.hint = getString(R.string.zero)
                Util.openKeyboard(activity)
            }
        }
        dosageBinding.dosageCustomEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit copies the current field values into the view model.
                getCustomDosageValuesIfAvailable(dosageBinding)
            }
        })
        // Clears the layout's own hint, so only the edit text's hint from the focus listener is
        // shown.
        dosageBinding.customDosageTextLayout.hint = null
    }

    protected fun changeDrugImageAndState(
        drugImageHintText: TextView,
        builderDrugImageView: ImageView,
        imageUri: String?,
        imageName: String?
    ) {
        // Without a uri the button reads add_image and the photo name is blank. The name is also
        // blank when it is missing, so uri "x" with a null name gives "".
        val buttonText = if(imageUri.isNullOrEmpty()) R.string.add_image else R.string.change
        val photoTitle = if (imageUri.isNullOrEmpty() || imageName.isNullOrEmpty()) "" else imageName
        // A null uri is passed on as an empty string.
        ImageManager.loadDrugImage(imageUri ?: "", builderDrugImageView)
        drugImageHintText.text = getString(buttonText)
        viewModel.mReminder.photoName = photoTitle
    }

    private fun getCustomDosageValuesIfAvailable(dosageBinding: ItemAddMrCustomDosageBinding) {
        // Empty fields leave the stored LiveData values as they are. Setting value notifies active
        // observers right away, so onSelected may run from an observer before the explicit call
        // below.
        dosageBinding.dosageCustomEditText.text?.let {
            if (it.isNotEmpty()) viewModel.mCustomDosage.value =
                dosageBinding.dosageCustomEditText.text?.toString()
        }
        dosageBinding.dosageSpinnerUnitPicker.text?.let {
            if (it.isNotEmpty()) viewModel.mCustomUnit.value =
                dosageBinding.dosageSpinnerUnitPicker.text?.toString()
        }

        onSelected(
            viewModel.mCustomDosage.value, viewModel.mCustomUnit.value, viewModel.mDosageTag,
            "",
            viewModel.selectedItemPosition
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch is chosen by resultCode alone. For the photo, the "image" extra wins, then
        // "default", and otherwise the intent's data string is used.
        if (resultCode == ReqResConstants.IMAGE_PICKER_RESULT && data != null) {
            viewModel.mReminder.photo = when {
                data.getStringExtra("image") != null -> data.getStringExtra("image")!!
                data.getStringExtra("default") != null -> data.getStringExtra(
                    "default"
                ) as String

                else -> data.dataString.toString()
            }
            updateDrugImage()
            Trace.e("photo", viewModel.mReminder.photo)
        }
        if (resultCode == ReqResConstants.DRUG_IMAGE_RESULT && data != null) {
            // A drug image result changes nothing unless it has an "image" extra. The photo name
            // defaults to empty.
            if (data.getStringExtra("image") != null) {
                viewModel.mReminder.photo = data.getStringExtra("image")!!
                viewModel.mReminder.photoName = data.getStringExtra("imageName") ?: ""
                updateDrugImage()
            }
        }
        // wasRefillSet becomes true even when data is null, although setRefillReminder then leaves
        // the values unchanged.
        if (resultCode == ReqResConstants.REFILL_RESULT) {
            setRefillReminder(data)
            viewModel.wasRefillSet = true
        }
    }

    private fun setRefillReminder(data: Intent?) {
        if (data == null) return
        // Missing extras fall back to 1 pill per dose, 30 per bottle, a reminder at 5, inactive,
        // and 30 remaining.
        viewModel.mRefillReminder.pillsTakenPerDose = data.getIntExtra(
                "pillsPerDose",
                1
            )
        viewModel.mRefillReminder.pillsPerBottle = data.getIntExtra(
                "pillsPerBottle",
                30
            )
        viewModel.mRefillReminder.sendReminderAt =
            data.getIntExtra("sendReminderAtCount", 5)
        viewModel.mRefillReminder.refillReminderIsSet = data.getIntExtra("refillReminderIsSet", DBConstants.INACTIVE)
        viewModel.mRefillReminder.pillsRemaining = data.getIntExtra("pillsRemaining", 30)
    }

    protected fun loadDosageBottomSheet(targetFragment: Fragment) {
        // Nothing is shown when the fragment has no activity. The sheet is added under the tag
        // "dosageDialog" with targetFragment as its target and request code 0.
        activity?.supportFragmentManager?.run {
            val dosageDialogFragment = DosageBottomSheet()
            dosageDialogFragment.setTargetFragment(targetFragment, 0)
            dosageDialogFragment.show(this, "dosageDialog")
        }
    }

}

/*
 * Builds or edits one medication reminder: it binds the form views, writes user edits into a
 * CustomizeReminderViewModel, and shows that model's state back in the views. Clicks open date
 * pickers, a dosage dialog, a day-and-time dialog, and the refill and photo activities. Their
 * results come back through the dialog listener methods and onActivityResult, each of which
 * updates the view model first and then refreshes the matching views. The time list lives in the
 * view model and is handed to TimeAdapter, so adding, updating or deleting a time changes the
 * model's list and then notifies the adapter. onCreateView must run before onActivityCreated,
 * which sets vm and fills the views.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.activity.ReminderRefillActivity
import com.beltenex.wbmdrxreminders.activity.ReminderSelectPhotoActivity
import com.beltenex.wbmdrxreminders.adapter.TimeAdapter
import com.beltenex.wbmdrxreminders.callback.ISelectedTimeCallback
import com.beltenex.wbmdrxreminders.constants.ReqResConstants
import com.beltenex.wbmdrxreminders.databinding.CustomizeReminderFragmentBinding
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.DosageUtil
import com.beltenex.wbmdrxreminders.util.ImageManager
import com.beltenex.wbmdrxreminders.util.Trace
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel

import java.util.Calendar
import java.util.Locale

class CustomizeReminderFragment : Fragment(), DosageDialog.DosageSelectedListener, DayOfWeekDialog.CustomTimeDialogReactionListener {

    /**
     * Points at the same view as binding.setRefillTitle; onActivityResult updates the refill label
     * through it.
     */
    private var mRefillReminderTitle: TextView? = null

    private var mTimeAdapter: TimeAdapter? = null

    private val TAG = javaClass.simpleName;
    /**
     * Set in onActivityCreated from the activity's ViewModelProviders, so any part of the same
     * activity that asks for this class gets the same reminder state.
     */
    private lateinit var vm: CustomizeReminderViewModel
    private lateinit var binding: CustomizeReminderFragmentBinding
    companion object {
        fun newInstance() = CustomizeReminderFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CustomizeReminderFragmentBinding.inflate(inflater, container, false)
        mRefillReminderTitle = binding.setRefillTitle
        setClickListeners(binding)

        val layoutManager = LinearLayoutManager(activity)
        binding.timeList.layoutManager = layoutManager
        // Tapping a row opens the time dialog for that row's Time and position; the !! throws if
        // the adapter ever passes a null Time.
        mTimeAdapter = TimeAdapter(object : ISelectedTimeCallback {
            override fun onSelected(time: Time?, position: Int, showDelete: Boolean) {
                showTimePickerDialog(time!!, position, showDelete, vm.addOrEditPageViewString)
            }
        })

        binding.timeList.adapter = mTimeAdapter

        return binding.root
    }

    private fun setClickListeners(binding: CustomizeReminderFragmentBinding) {
        binding.builderStartDatePickerView.setOnClickListener {
            showDatePickerDialog(true, binding) }
        binding.builderEndDatePickerView.setOnClickListener { showDatePickerDialog(false, binding) }
        binding.builderSetRefillView.setOnClickListener {
            handleRefillReminderClicked()
        }
        binding.builderDosagePickerView.setOnClickListener {
            // Passes the view model's dosage list with the reminder's current dosage, unit and
            // tag; the user's choice comes back through onDosageSelected.
            FragmentHandler.showDosagePickerDialog(this, vm.mDosagesList, vm.mReminder.dosage, vm.mReminder.dosageUnit,vm.mReminder?.drugTag, activity?.supportFragmentManager,"add")
        }
        binding.addATimeLayout.setOnClickListener {
            // A new Time is passed with position -1 because it has no row in the list yet; the
            // dialog reports back through onAddTime.
            showTimePickerDialog(Time(),-1, false,vm.addOrEditPageViewString)
        }
        binding.builderDrugImageButton.setOnClickListener {
            handlePhotoClick()
        }
        binding.dosageCustomEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Each keystroke stores the whole text as the dosage and also re-reads the spinner's
            // current unit, so a unit is saved even if the spinner never fired its own listener.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                charSequence?.let {
                    vm.setDosage(charSequence.toString())
                    vm.setDosageUnit(binding.dosageSpinnerUnitPicker.selectedItem as String)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // The reminder keeps enabled as an int flag, so the boolean is converted through Util.
        binding.switchReminderEnabled.setOnCheckedChangeListener { buttonView, isChecked ->
            vm.mReminder.enabled = Util.convertBooleanToInt(isChecked)
        }

    }

    /**
     * Called only after vm is set, since the preselected unit comes from the reminder.
     */
    private fun setUpDosagePickerSpinner() {
        binding.dosageSpinnerUnitPicker.apply {
            //Initialize the Spinner Adapter and attach it to the spinner
            val dosageItems = resources.getStringArray(R.array.dosage_spinner_items).toList()
            val dosageUnitPickerAdapter = ArrayAdapter(requireContext(), R.layout.textview_reminder_dosage_type, dosageItems)
            dosageUnitPickerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            adapter = dosageUnitPickerAdapter
            //Select the approriate dosage item
            val selectedItem = dosageItems.indexOf(vm.mReminder.dosageUnit)

            // A null or unknown unit falls back to the first entry; false skips the selection
            // animation. The Spinner may still report the initial position once it is laid out,
            // and that writes this unit back to the view model.
            setSelection(if (selectedItem == -1) 0 else selectedItem, false)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
                    // i indexes dosageItems directly because the adapter was built from that same
                    // list.
                    vm.setDosageUnit(dosageItems[i])
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is no longer attached to an activity.
        vm = ViewModelProviders.of(activity!!).get(CustomizeReminderViewModel::class.java)

        // The adapter gets the view model's list first. For an edit, setList() below
        // then fills it from the saved reminder.
        mTimeAdapter?.setList(vm.mTimeList)

        binding.drugNameText.text = vm.mReminder.drugName
        binding.builderStartDateText.text = CalendarUtil.formatDateString(vm.mStartDate.toCalendar(Locale.US))

        // A custom dosage shows the free-text field; otherwise the dosage picker row is shown.
        if(vm.isCustom){
            binding.dosageEditTextLayout.visibility = View.VISIBLE
        }else {
            binding.builderDosagePickerView.visibility = View.VISIBLE
        }

        // Edit mode: fill the photo, times, enabled switch, dosage, dates and refill label from
        // the saved reminder.
        if (!vm.isCreate) {
            toggleDrugButtonState(vm.mReminder.photo, vm.mReminder.photoName)
            mTimeAdapter?.setList(vm.mTimeList)
            // Titles are switched only when saved times exist; with none, the layout's own title
            // state is kept.
            if (!vm.mTimeList.isNullOrEmpty()) {
                toggleTimeTitles()
            }
            binding.switchReminderEnabled.visibility = View.VISIBLE
            binding.switchReminderEnabled.isChecked = Util.convertIntToBoolean(vm.mReminder.enabled)
            if(!vm.isDosageEmpty){
                binding.builderDoseText.text = vm.reminderDosageWithUnit
            }

            binding.builderStartDateText.text = CalendarUtil.formatDateString(vm.mStartDate.toCalendar(Locale.US))
            if(vm.wasEndSet){
                binding.builderEndDateText.text = CalendarUtil.formatDateString(vm.mEndDate.toCalendar(Locale.US))
            }
            binding.setRefillTitle.text = if (Util.convertIntToBoolean(vm.mRefillReminder.refillReminderIsSet)) getString(R.string.on_refill_label) else getString(R.string.off_refill_label)
        }
        setUpDosagePickerSpinner()
        // Done after the spinner is set up because setText fires the TextWatcher, which reads the
        // spinner's selected unit and writes the separated dosage and that unit back to the view
        // model.
        if (!vm.isCreate && vm.isCustom) {
            binding.dosageCustomEditText.setText(DosageUtil.separateDosageFromUnit(vm.mReminder.dosage))
        }
    }

    private fun showDatePickerDialog(isStartDate: Boolean, binding: CustomizeReminderFragmentBinding) {
        val date = if (isStartDate) vm.mStartDate else vm.mEndDate
        val currentTextView = if (isStartDate) binding.builderStartDateText else binding.builderEndDateText
        // The start date always opens at its stored value; the end date opens at today until an
        // end date has been set.
        val showToday = if (isStartDate) false else !vm.wasEndSet
        val calendar = Calendar.getInstance()
        // DatePickerDialog months run from 0 to 11 while date.monthOfYear runs from 1 to 12, so a
        // stored March (3) opens the dialog at 2.
        DatePickerDialog(
                requireContext(),
                R.style.TimePicker,
                DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                    vm.setDate(year, month, day, isStartDate)
                    currentTextView.text = CalendarUtil.formatDateString(date.toCalendar(Locale.US))
                }, if (showToday) calendar[Calendar.YEAR] else date.year //Round default to today's date
                , if (showToday) calendar[Calendar.MONTH] else date.monthOfYear - 1//Strangely Month is month -1
                , if (showToday) calendar[Calendar.DAY_OF_MONTH] else date.dayOfMonth).show()
    }

    /**
     * The wasRefillSet flag ends up true in edit mode, or in create mode once a refill result has
     * come back; it is false only when creating with no refill set yet.
     */
    private fun handleRefillReminderClicked() {
        val intent = Intent(activity, ReminderRefillActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("refillReminder", vm.mRefillReminder)
        if (vm.wasRefillSet) {
            if (vm.isCreate) {
                bundle.putBoolean("wasRefillSet", true)
                intent.putExtras(bundle)
                startActivityForResult(intent, ReqResConstants.REFILL_REQUEST)
                return
            }
        }
        bundle.putBoolean("wasRefillSet", !vm.isCreate)
        intent.putExtras(bundle)
        startActivityForResult(intent, ReqResConstants.REFILL_REQUEST)
    }

    private fun handlePhotoClick() {
        val intent = Intent(activity, ReminderSelectPhotoActivity::class.java)
        // The photo activity receives the view model's photos; its choice returns with
        // IMAGE_PICKER_RESULT or DRUG_IMAGE_RESULT.
        intent.putExtra("photos", vm.mPhotos)
        startActivityForResult(intent, ReqResConstants.IMAGE_PICKER_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches are chosen by result code only. For a picked image, the "image" extra wins,
        // then "default", then the intent's data string; with none of these, the nullable
        // dataString's toString() yields the text "null".
        if (resultCode == ReqResConstants.IMAGE_PICKER_RESULT && data != null) {
            vm.mReminder.photo = if (data.getStringExtra("image") != null) data.getStringExtra("image")!! else if (data.getStringExtra("default") != null) data.getStringExtra("default") as String else data.dataString.toString()
            // The photo name is passed as "", so toggleDrugButtonState stores an empty name for a
            // picked image.
            toggleDrugButtonState(vm.mReminder.photo, "")
            Trace.e("photo", vm.mReminder.photo)
        }
        if (resultCode == ReqResConstants.DRUG_IMAGE_RESULT && data != null && data.getStringExtra("image") != null) {
            vm.mReminder.photo = data.getStringExtra("image")!!
            vm.mReminder.photoName = data.getStringExtra("imageName") ?: ""
            toggleDrugButtonState(vm.mReminder.photo, vm.mReminder.photoName)
        }
        // Runs even when data is null; setRefillReminder then changes nothing, but the label is
        // refreshed and wasRefillSet still becomes true.
        if (resultCode == ReqResConstants.REFILL_RESULT) {
            setRefillReminder(data)
            mRefillReminderTitle?.text = if (Util.convertIntToBoolean(vm.mRefillReminder.refillReminderIsSet)) getString(R.string.on_refill_label) else getString(R.string.off_refill_label)
            vm.wasRefillSet = true
        }
    }

    private fun setRefillReminder(data: Intent?) {
        if (data == null) {
            return
        }
        // Missing extras fall back to 1 pill per dose, 30 per bottle, a reminder at 5 pills,
        // INACTIVE, and 30 pills remaining.
        vm.mRefillReminder?.pillsTakenPerDose = data.getIntExtra("pillsPerDose", 1)
        vm.mRefillReminder?.pillsPerBottle = data.getIntExtra("pillsPerBottle", 30)
        vm.mRefillReminder?.sendReminderAt = data.getIntExtra("sendReminderAtCount", 5)
        vm.mRefillReminder?.refillReminderIsSet = data.getIntExtra("refillReminderIsSet", DBConstants.INACTIVE)
        vm.mRefillReminder?.pillsRemaining = data.getIntExtra("pillsRemaining", 30)
    }

    /**
     * The view model applies the new dosage first; the label and the photo button are then redrawn
     * from its updated state.
     */
    override fun onDosageSelected(dosage: String?, unit: String?, dosageTag: String?, dispensableDrugId: String?) {
        Trace.d(TAG, "Dosage selected called")
        vm.changeDosage(dosage, unit, dosageTag, dispensableDrugId)
        binding.builderDoseText.text = vm.reminderDosageWithUnit
        toggleDrugButtonState(vm.mReminder.photo, vm!!.mReminder.photoName)
    }

    fun showTimePickerDialog(time: Time, adapterPosition:Int, showDelete:Boolean, isCreatePing:String) {
        FragmentHandler.showDayOfWeekPickerDialog(this, time, adapterPosition, showDelete, activity?.supportFragmentManager, isCreatePing)
    }

    /**
     * A null days list is ignored. The adapter is told after the view model's list grows because
     * both share that list.
     */
    override fun onAddTime(days: List<DayOfWeek>?, hour:Int, min:Int) {
        days?.let {
            vm.addTimeToList(it, hour, min)
            if (mTimeAdapter != null) {
                mTimeAdapter?.addTimeToAdapter()
            }
            toggleTimeTitles()
        }
    }

    /**
     * Both position and days are needed; if either is null, nothing is changed.
     */
    override fun onUpdateTime(days:List<DayOfWeek>?, hour :Int, min:Int, position:Int?){
        if (position != null && days != null) {
            vm.updateTimeInList(days, hour, min, position)
            mTimeAdapter?.updateItemInAdapter(position)
            toggleTimeTitles()
        }
    }

    override fun onCancel() {
        //NOOP
    }

    /**
     * Shows either the chosen photo or a placeholder and syncs the label and the stored photo
     * name. For example, an imageUri of "" counts as default: the placeholder string is loaded
     * with padding, the label is add_image, and photoName becomes "".
     */
    private fun toggleDrugButtonState(imageUri: String?, imageName: String?) {
        val imageNotAvailable = getString(R.string.empty_drug_photo_uri)
        // Default means a null or empty URI, or one equal to the placeholder string itself.
        val isDefault = imageUri.isNullOrEmpty() or (imageUri == imageNotAvailable)
        val defaultUri = if (isDefault) imageNotAvailable else imageUri
        val label = getString(if (isDefault) R.string.add_image else R.string.change)
        val defaultImageName = if(isDefault || imageName == null) "" else imageName
        if (isDefault) {
            val padding = Math.round(resources.getDimension(R.dimen.customizer_drug_button_padding_horizontal))
            val verticalPadding = Math.round(resources.getDimension(R.dimen.customizer_drug_button_padding_vertical))
            binding.builderDrugImageView.setPadding(padding, verticalPadding, padding, verticalPadding)
        } else {
            binding.builderDrugImageView.setPadding(0, 0, 0, 0)
        }
        binding.builderDrugImageView.scaleType = ImageView.ScaleType.FIT_XY
        binding.builderDrugImageView.adjustViewBounds = true
        if (defaultUri != null) {
            ImageManager.loadImage(context, defaultUri, binding.builderDrugImageView)
        }

        binding.drugImageHintText.text = label
        // Writes back to the view model, so showing the default image always clears the reminder's
        // photo name.
        vm.mReminder.photoName = defaultImageName

    }

    private fun toggleTimeTitles() {
        // Only a present, empty list shows the selectable title and the select_time_and_days text;
        // a null adapter list takes the other branch, like a non-empty one.
        if(mTimeAdapter?.reminderTimeList!=null && mTimeAdapter?.reminderTimeList?.size == 0 ) {
            binding.addATimeTitleUnselectable.visibility = View.GONE
            binding.addATimeTitle.visibility = View.VISIBLE
            binding.addATimeBodyText.text = getString(R.string.select_time_and_days)
        }else{
            binding.addATimeTitleUnselectable.visibility = View.VISIBLE
            binding.addATimeTitle.visibility = View.GONE
            binding.addATimeBodyText.text = getString(R.string.add_time)
        }

    }

    /**
     * The view model drops the time first, then the adapter drops the row at the same position,
     * and the titles are re-evaluated for a list that may now be empty.
     */
    override fun onDeleteTime(position: Int){
        vm.removeTime(position)
        mTimeAdapter?.notifyItemChanged(position)
        mTimeAdapter?.removeItem(position)
        toggleTimeTitles()
    }
}

/*
 * Collects one symptom entry (severity, date, time, values and notes) and hands it to the view
 * model to save. onCreate reads the intent extras and builds the toolbar, then init wires every
 * widget to one shared calendar. Once the activity is started, it loads the existing entries so it
 * can count how many fall on the chosen day. The date and time pickers write into that calendar,
 * and viewModel.prefrerredTime keeps the chosen hour and minute across date changes. When
 * savedToDB emits, the result goes back to the caller if a GUID was passed; otherwise the landing
 * screen is opened.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager
import com.welrafen.wbmdcommons.utils.DialogUtills
import com.welrafen.wbmdcommons.utils.JsonUtill
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.databinding.ActivityTrackSymptomDetailsBinding
import com.welrafen.wbmdtracksymptom.model.editmodel.AddNewRecordModel
import com.welrafen.wbmdtracksymptom.model.editmodel.EntriesDateCompare
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.util.SharedPref
import com.welrafen.wbmdtracksymptom.util.TrackSymptomTimeUtil
import com.welrafen.wbmdtracksymptom.viewmodels.TrackSymptomAddEditDetailsViewModel
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import beltenex.com.consumerauthentication.utils.SavedDataHandler

/**
 * Class: TrackSymptomAddNewEntryActivity
 * Purpose : In this class you can add a new entry for a tracked symptom
 */
open class TrackSymptomAddNewEntryActivity : AppCompatActivity() {
    /**
     * Inflated first in onCreate; getIntentValues already writes into it, so inflation must stay
     * ahead of that call.
     */
    lateinit var binding: ActivityTrackSymptomDetailsBinding
    /**
     * Filled by getIntentValues; an empty trackSymptomGUID selects the new-symptom branch in
     * observeDbChanges and onAddNewRecord.
     */
    protected var trackSymptomName: String = ""
    protected var trackSymptomID: String = ""
    protected var trackSymptomGUID: String = ""
    /**
     * Lazy, so SavedDataHandler is only asked once the activity exists; in this class it is first
     * read when onAddNewRecord builds the model.
     */
    protected val userID: String by lazy { SavedDataHandler.getSavedUserId(this) }
    /**
     * Rebuilt on every click of the date field by setupCalendarEvents, so it always opens on the
     * current calendar day.
     */
    private var datePicker: MaterialDatePicker<*>? = null
    /**
     * Stays -1 until the radio group reports its first checked button.
     */
    private var checkedRadioID: Int = -1
    protected val viewModel: TrackSymptomAddEditDetailsViewModel by viewModels()
    /**
     * Holds the single date and time of the entry; it is assigned in init, before anything in this
     * class reads it.
     */
    protected lateinit var calendar: Calendar
    private var timePicker: MaterialTimePicker? = null
    // value which is choosed by user [Severe, moderate, mild, none]
    protected var selectedSeverity: String = ""
    protected val timePickerFormat: SimpleDateFormat = TrackSymptomTimeUtil.getTimePickerFormatDisplay()
    protected val calendarDatePattern: SimpleDateFormat = TrackSymptomTimeUtil.getDatePickerDisplayFormat()
    /**
     * Null until the entry list arrives; while null, getSizeOfEntriesByDate does nothing, so
     * sizeOfEntriesByDay stays 0 and the daily limit does not block Done.
     */
    private var entriesDates : EntriesDateCompare ? = null
    /**
     * Compared against 3 in the Done listener.
     */
    private var sizeOfEntriesByDay: Int = 0


    companion object{
        /**
         * Used both as the counter maximum and as the LengthFilter cap, so typing stops exactly
         * where the counter ends.
         */
        const val MAX_LENGTH_NOTES = 500
        const val MAX_LENGTH_VALUES = 100
        /**
         * Result extra key; its value is the saved detail serialized to JSON.
         */
        const val TRACK_SYMPTOM_NEW_ENTRY: String = "beltenex.track.symptom.new_entry"
        const val ACTIVITY_ADD_ENTRY_CODE: Int = 1002
        /**
         * A missing extra becomes an empty string in getIntentValues.
         */
        const val TRACK_SYMPTOM_ID_EXTRA = "beltenex.track.symptom.id"
        const val TRACK_SYMPTOM_NAME_EXTRA = "beltenex.track.symptom.name"
        const val TRACK_SYMPTOM_GUID_EXTRA = "beltenex.track.symptom.guid"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackSymptomDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentValues()
        loadToolbar(getString(R.string.add_new_symptom_details_title))
        init()
        observeDbChanges()
        // launchWhenStarted runs the block once the lifecycle reaches STARTED, after init has set
        // calendar, which onResultEntries then reads.
        lifecycleScope.launchWhenStarted {
            viewModel.getListOfEntries(trackSymptomGUID).run { onResultEntries(this) }
        }
    }

    private fun init() {
        // Starts at the current moment in the default time zone; both fields show this value until
        // a picker changes it.
        calendar = Calendar.getInstance(TimeZone.getDefault())
        setupRadioGroup()
        setupEditFields()
        setupDateDialog()
        setupDoneButton()
        setupTimeDialog()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from another screen sends the page view again.
        sendOmniturePageView()
    }

    /**
     * Wraps the list, then recounts for the day currently held in calendar.
     */
    private fun onResultEntries(listOfEntries: List<TSDetail>?) {
        entriesDates = EntriesDateCompare(listOfEntries)
        getSizeOfEntriesByDate(calendar)
    }

    /**
     * Open so subclasses can react differently to a completed save.
     */
    protected open fun observeDbChanges() {
        viewModel.savedToDB.observe(this) { savedDetail->
            if (trackSymptomGUID.isNotEmpty() ){
                // An existing symptom (GUID present) returns the saved detail to the caller with
                // RESULT_OK and closes.
                val dataIntent = Intent()
                dataIntent.putExtra(TRACK_SYMPTOM_NEW_ENTRY, JsonUtill.getJsonStringFromModel(savedDetail))
                setResult(RESULT_OK, dataIntent)
                finish()
            }else {
                // A new symptom sets the shared-preference flag, opens the landing activity and
                // closes this one.
                SharedPref.setUserHaveNewTrackedSymptoms(this, true)
                val intent = Intent(this, TrackSymptomLandingActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun getIntentValues() {
        trackSymptomID = intent.getStringExtra(TRACK_SYMPTOM_ID_EXTRA).orEmpty()
        trackSymptomName = intent.getStringExtra(TRACK_SYMPTOM_NAME_EXTRA).orEmpty()
        trackSymptomGUID = intent.getStringExtra(TRACK_SYMPTOM_GUID_EXTRA).orEmpty()
        // Shows the symptom name passed by the caller, or nothing if the extra was missing.
        binding.containerSymptomDetails.newSymptomName.setText(trackSymptomName)
    }

    /**
     * Protected so subclasses can reuse it with another title; the up button shows a close icon.
     */
    protected fun loadToolbar(title: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this@TrackSymptomAddNewEntryActivity,
                    R.drawable.ic_close_vector
                )
            )
            setTitle(title)
        }
    }

    protected open fun setupTimeDialog() {
        binding.containerSymptomDetails.inputTimePickerFieldTrackSymptom.dateInputLayout.setHint("Time")
        // Shows the calendar's current time until the time picker changes it.
        binding.containerSymptomDetails.inputTimePickerFieldTrackSymptom.inputFieldDate.setText(timePickerFormat.format(calendar.time))
        binding.containerSymptomDetails.inputTimePickerFieldTrackSymptom.inputFieldDate.setOnClickListener {
            setupTimeEvents()
        }
    }

    /**
     * Copies the picker's hour and minute into both calendar and viewModel.prefrerredTime; it does
     * nothing if no picker was built.
     */
    private fun setupTimeValues() {
        timePicker?.let {
            val hour = it.hour
            val min = it.minute
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, min)
            viewModel.prefrerredTime.hour = hour
            viewModel.prefrerredTime.min = min
        }
    }

    /**
     * Restores the remembered hour and minute after a date pick replaces calendar's millis. For
     * example, choosing 9:30 and then another day still leaves the entry at 9:30.
     */
    private  fun synqTimeValue(){
        calendar.set(Calendar.HOUR_OF_DAY, viewModel.prefrerredTime.hour)
        calendar.set(Calendar.MINUTE, viewModel.prefrerredTime.min)
    }

    private fun setupDoneButton() {
        // Disabled until a severity radio button is checked, which calls setDoneButtonVisible.
        binding.containerSymptomDetails.symptomEditDetailsDone.isEnabled = false
        binding.containerSymptomDetails.symptomEditDetailsDone.setOnClickListener {
            // With 3 or more entries already on the chosen day, a confirm dialog is shown and
            // nothing is saved; with 2, the record is added.
            if (sizeOfEntriesByDay >= 3) {
                val errorMsg = getString(R.string.only_3_entries_allowed_per_day)
                val okTitle = getString(android.R.string.ok)
                DialogUtills.createDialogConfirm(this,errorMsg,"", okTitle,null)
            }else{
                onAddNewRecord()
            }
        }
    }

    /**
     * Builds the record from the current field texts and calendar.time; open so subclasses can
     * replace the save path.
     */
    open fun onAddNewRecord() {
        viewModel.addNewRecord(
            AddNewRecordModel(
                masterSymptomGuid = trackSymptomGUID,
                values = binding.containerSymptomDetails.enterSymptomValues.inputFieldValue.text.toString(),
                notes = binding.containerSymptomDetails.enterSymptomNotes.inputFieldValue.text.toString(),
                date = calendar.time,
                severity = selectedSeverity,
                symptomID = trackSymptomID,
                symptomName = trackSymptomName,
                userID = userID
            )
        )
        // The user attribute and the tracked-symptom property are sent on each add, before the
        // save result is known.
        FirebaseUserPropertyManager().also {
            PlatformRouteDispatcher(this).routeUserAttribute("has_tracked_symptoms",true)
            it.savePropertyTrackedSymptom(this,true)
        }

        // Analytics are sent only when adding under a new symptom (empty GUID).
        if(trackSymptomGUID.isEmpty()) {
            sendOmnitureActionCall()
            sendOmnitureDefferedModule()
        }
    }

    private fun sendOmnitureActionCall(){
        val module = WBMDOmnitureModule("ts-done", viewModel.getMlinkID(trackSymptomID, trackSymptomName), WBMDOmnitureManager.shared.getLastSentPage())
        module.setProperties(hashMapOf("wapp.section" to "ts"))
        WBMDOmnitureManager.sendModuleAction(module)
    }

    fun sendOmnitureDefferedModule(){
        val properties:HashMap<String,String> = hashMapOf("wapp.section" to "ts")
        // The module name carries the severity, for example "ts-add-Mild"; it is stored as
        // deferred instead of being sent now.
        val module = WBMDOmnitureModule("ts-add-$selectedSeverity", viewModel.getMlinkID(trackSymptomID, trackSymptomName), WBMDOmnitureManager.shared.getLastSentPage())
        module.setProperties(properties)
        WBMDOmnitureManager.setDefferedModule(module)
    }

    protected open fun setupDateDialog() {
        binding.containerSymptomDetails.inputDateFieldTrackSymptom.dateInputLayout.setHint("Date")
        // Shows the calendar's current date until a date is picked.
        binding.containerSymptomDetails.inputDateFieldTrackSymptom.inputFieldDate.setText(calendarDatePattern.format(calendar.time))
        binding.containerSymptomDetails.inputDateFieldTrackSymptom.inputFieldDate.setOnClickListener {
            setupCalendarEvents()
            datePicker?.show(supportFragmentManager, "DatePickerDialog")

        }
    }

    private fun setupTimeEvents() {
        // A new picker is built on each click, seeded from the calendar's hour and minute and
        // shown as a 12-hour clock.
        timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .setTitleText("Select time")
            .build()

        timePicker?.addOnPositiveButtonClickListener {
            // Updates calendar first, so the field text formats the newly chosen time.
            setupTimeValues()
            binding.containerSymptomDetails.inputTimePickerFieldTrackSymptom.inputFieldDate.setText(timePickerFormat.format(calendar.time))
        }
        timePicker?.show(supportFragmentManager, "TimeDialog")
    }

    private fun setupCalendarEvents() {
        // Converts calendar's millis into the form TrackSymptomTimeUtil gives for the material
        // picker; onSelectedDate does the reverse.
        val browserCalendar = TrackSymptomTimeUtil.getMillisecondsForMaterialCalendar(calendar.timeInMillis)
        val currentTime = System.currentTimeMillis()
        // The picker opens on the current calendar month, cannot page past now and uses the
        // seven-day validator.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setOpenAt(browserCalendar)
            .setEnd(currentTime)
            .setValidator(getDateValidator(currentTime))
            .build()

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(com.welrafen.wbmdcommons.R.style.ThemeBelteNexMaterialCalendar)
            .setSelection(browserCalendar)
            .setCalendarConstraints(constraintsBuilder)
            .build()

        (datePicker as MaterialDatePicker<Long>).clearOnPositiveButtonClickListeners()
        (datePicker as MaterialDatePicker<Long>).addOnPositiveButtonClickListener { time ->
            onSelectedDate(time)
        }
    }

    private fun getDateValidator(currentSystemTimeInMillis: Long): CalendarConstraints.DateValidator {
        // The window starts 7 × 86,400,000 = 604,800,000 ms before now; if now is on the 20th, the
        // start falls on the 13th.
        val minDateInMillis = currentSystemTimeInMillis - TimeUnit.DAYS.toMillis(7)
        val startDateInMillis = TrackSymptomTimeUtil.getMillisecondsForMaterialCalendar(minDateInMillis)
        val endDateInMillis = TrackSymptomTimeUtil.getMillisecondsForMaterialCalendar(currentSystemTimeInMillis)
        return object : CalendarConstraints.DateValidator {
            // Both ends are inclusive and both are converted by the same utility as the picker's
            // dates.
            override fun isValid(date: Long): Boolean {
                // The latest selectable day is today, whatever day calendar currently holds.
                return date <= endDateInMillis && date >= startDateInMillis
            }

            // No special objects are held, so 0 is returned for the Parcelable contract.
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
            }
        }
    }

    private fun onSelectedDate(time: Long) {
        // The converted picker value replaces calendar's millis, which is why synqTimeValue runs
        // next.
        calendar.timeInMillis = TrackSymptomTimeUtil.getMillisecondsFromMaterialCalendar(time)
        synqTimeValue()
        binding.containerSymptomDetails.inputDateFieldTrackSymptom.inputFieldDate.setText(
            calendarDatePattern.format(calendar.time))
         // Recounts entries so the Done check uses the newly chosen day.
         getSizeOfEntriesByDate(calendar)

    }

    private fun getSizeOfEntriesByDate( cal: Calendar){
      entriesDates?.run {
         // Stores the value filterListByDates returns for the given calendar.
         sizeOfEntriesByDay = filterListByDates(cal)
      }
    }

    private fun setupRadioGroup() {
        // Any check enables Done, shows the severe warning only for the severe button and maps the
        // id to a severity string; an unknown id keeps the previous value.
        binding.containerSymptomDetails.radioGroupSymtopmTrackingDetails.setOnCheckedChangeListener { _, checkedId ->
            checkedRadioID = checkedId
            setDoneButtonVisible()
            if (checkedId == binding.containerSymptomDetails.radioButtonSevere.id)
                binding.containerSymptomDetails.warningSymtomSevereLayout.root.visibility = View.VISIBLE
            else binding.containerSymptomDetails.warningSymtomSevereLayout.root.visibility = View.GONE

            selectedSeverity = if (checkedId == binding.containerSymptomDetails.radioButtonSevere.id) {
                "Severe"
            } else if (checkedId == binding.containerSymptomDetails.radioButtonModerate.id) {
                "Moderate"
            } else if (checkedId == binding.containerSymptomDetails.radioButtonMild.id) {
                "Mild"
            } else if (checkedId == binding.containerSymptomDetails.radioButtonNone.id) {
                "None"
            } else selectedSeverity

        }
    }

    private fun setDoneButtonVisible() {
        // Enables the button and restyles it white on blue; nothing here disables it again.
        binding.containerSymptomDetails.symptomEditDetailsDone.isEnabled = true
        binding.containerSymptomDetails.symptomEditDetailsDone.setTextColor(resources.getColor(R.color.plain_white))
        binding.containerSymptomDetails.symptomEditDetailsDone.setBackgroundResource(R.drawable.rect_shape_blue_full)

    }

    private fun setupEditFields() {
        binding.containerSymptomDetails.enterSymptomNotes.symptomInputValueField.apply {
            counterMaxLength = MAX_LENGTH_NOTES
            isCounterEnabled = true
            hint = getString(R.string.notes)
            helperText  = getString(R.string.add_symptom_notes_helper_text)
            // Setting filters replaces any the field already had with this single length cap.
            binding.containerSymptomDetails.enterSymptomNotes.inputFieldValue.filters =
                arrayOf(InputFilter.LengthFilter(MAX_LENGTH_NOTES))
        }

        binding.containerSymptomDetails.enterSymptomValues.symptomInputValueField.apply {
            counterMaxLength = MAX_LENGTH_VALUES
            isCounterEnabled = true
            hint = getString(R.string.values)
            helperText = getString(R.string.add_symptom_value_helper_text)
            binding.containerSymptomDetails.enterSymptomValues.inputFieldValue.filters =
                arrayOf(InputFilter.LengthFilter(MAX_LENGTH_VALUES))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close icon hides the keyboard and finishes; the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            KeyboardUtil.hideKeyboard(this)
            this@TrackSymptomAddNewEntryActivity.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Open so subclasses can report a different page; the module only carries the last page sent.
     */
    protected open fun sendOmniturePageView(){
        val properties:HashMap<String,String> = hashMapOf("wapp.section" to "ts")
        WBMDOmnitureManager.sendPageView("tracksymptoms/addentry",properties,WBMDOmnitureModule(
                null, null, WBMDOmnitureManager.shared.getLastSentPage()))
    }

}

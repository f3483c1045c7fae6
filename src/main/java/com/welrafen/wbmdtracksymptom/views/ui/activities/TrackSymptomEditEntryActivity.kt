/*
 * Edits an existing symptom entry by reusing the add-entry screen it extends. onCreate reads the
 * entry GUID from the intent, then a coroutine loads the record through the view model and fills
 * the text fields, severity radio button, date and time from it. Saving writes the inputs back
 * into that same record object, stamps the update time and hands it to the view model. When the
 * view model's savedToDB emits, the entry is returned to the caller as JSON and the screen closes.
 * The record, the shared calendar and selectedSeverity tie these steps together.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.welrafen.wbmdcommons.utils.JsonUtill
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.util.Util
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class TrackSymptomEditEntryActivity : TrackSymptomAddNewEntryActivity() {

    companion object {
        const val ACTIVITY_EDIT_ENTRY_CODE = 1001
        const val TRACK_SYMPTOM_DETAILS_GUID = "track.symptom.entry.details.guid"
    }

    private var detailRecord: TSDetail? = null
    private var detailsGUID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarTitle = resources.getString(R.string.edit_symptom_details_title)
        loadToolbar(toolbarTitle)
        detailsGUID = intent.getStringExtra(TRACK_SYMPTOM_DETAILS_GUID)
        getDetailsRecord()
        setupPickerStyles()
    }

    override fun observeDbChanges() {
        // Replaces the parent's handling so the edited entry is returned to the caller rather than
        // handled as a new one.
        viewModel.savedToDB
            .observe(this, Observer { returnedEntry ->
                val intent = Intent()
                // The caller gets the entry serialized as a JSON string under this key, together
                // with RESULT_OK.
                intent.putExtra("beltenex.track.symptom.new_entry", JsonUtill.getJsonStringFromModel(returnedEntry))
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
    }

    private fun getDetailsRecord(){
        // Without a GUID extra nothing is loaded, the fields stay empty and saving does nothing.
        detailsGUID?.let { guid ->
            lifecycleScope.launchWhenStarted {
                detailRecord = viewModel.getDetailsRecordByID(guid)
                fillData()
                setupDateDialog()
                setupTimeDialog()
            }
        }
    }

    override fun onAddNewRecord(){
        // A null record means no save call is made and the screen stays open.
        detailRecord?.let {
            it.values = binding.containerSymptomDetails.enterSymptomValues.inputFieldValue.text.toString()
            it.factors = binding.containerSymptomDetails.enterSymptomNotes.inputFieldValue.text.toString()
            it.severity = selectedSeverity
            // Only the update stamp changes. The entry's own date is left as loaded.
            it.UpdateDate = Util.currentUTCTimeToString()
            viewModel.updateEntryRecord(it, userID)
        }
    }

    private fun fillData(){
        binding.containerSymptomDetails.enterSymptomValues.inputFieldValue.setText(detailRecord?.values)
        binding.containerSymptomDetails.enterSymptomNotes.inputFieldValue.setText(detailRecord?.factors)
        detailRecord?.let {
            // Matching ignores case, so a stored "mild" selects the Mild button. Any other value
            // yields 0 instead of one of the four button ids.
            val coverageButtonId = when {
                    it.severity.equals("None", ignoreCase = true) -> binding.containerSymptomDetails.radioButtonNone.id
                    it.severity.equals("Mild", ignoreCase = true) -> binding.containerSymptomDetails.radioButtonMild.id
                    it.severity.equals("Moderate", ignoreCase = true) -> binding.containerSymptomDetails.radioButtonModerate.id
                    it.severity.equals("Severe", ignoreCase = true) -> binding.containerSymptomDetails.radioButtonSevere.id
                else -> 0
                }

            binding.containerSymptomDetails.radioGroupSymtopmTrackingDetails.check(coverageButtonId)
            // Keeps the stored severity as the current choice, so saving without touching the
            // radio group writes the original value back.
            selectedSeverity = it.severity
        }
    }

    // Date and time of an existing entry are shown dimmed
    private fun setupPickerStyles(){
        binding.containerSymptomDetails.inputTimePickerFieldTrackSymptom.root.alpha = 0.45f
        binding.containerSymptomDetails.inputDateFieldTrackSymptom.root.alpha = 0.45f
    }

    override fun setupDateDialog(){
        detailRecord?.let{
            try {
                // The entry's date is stored in the database format. If parsing throws, the
                // calendar and field keep their previous contents.
                val date = Util.getDatabaseDateFormat().parse(it.date)
                calendar.time = date
                binding.containerSymptomDetails.inputDateFieldTrackSymptom.inputFieldDate.setText(calendarDatePattern.format(date))

            } catch (e: Exception){}
        }
    }

    override fun setupTimeDialog() {

        binding.containerSymptomDetails.inputTimePickerFieldTrackSymptom.dateInputLayout.hint = "Time"

        detailRecord?.let{
            // Parses the same stored date again and points the shared calendar at it, then shows
            // only its time part.
            val date = Util.getDatabaseDateFormat().parse(it.date)
            calendar.time = date
            binding.containerSymptomDetails.inputTimePickerFieldTrackSymptom.inputFieldDate.setText(timePickerFormat.format(date))
        }
    }

    override fun sendOmniturePageView(){
        val data = hashMapOf<String, String>()
        data["wapp.section"] = "ts"
        // The module carries the page that was last sent.
        val module = WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        WBMDOmnitureManager.sendPageView("tracksymptoms/editentry" , data, module)
    }

}

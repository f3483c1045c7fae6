/*
 * Shows the user's tracked symptoms in a list and keeps the list, storage and reminder alarms in
 * step. In onCreate the activity inflates the layout, sets up the toolbar, and creates an adapter
 * whose edits call back into updateEntry. A collector on the view model's flow calls onDataLoaded
 * for each non-null emission. updateEntry swaps the edited item into the view model's list, saves
 * it, and refreshes the list. onDataLoaded deletes every saved alarm when no active symptoms
 * remain.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrafen.wbmdtracksymptom.adapters.ProfileActiveInactiveSymptomsAdapter
import com.welrafen.wbmdtracksymptom.alarm.AlarmStorage
import com.welrafen.wbmdtracksymptom.alarm.AlarmsTimeScheduler
import com.welrafen.wbmdtracksymptom.alarm.TrackSymptomAlarmIntentOperations
import com.welrafen.wbmdtracksymptom.databinding.ActivityProfileActiveAndInactiveSymptomsBinding
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.util.SharedPref
import com.welrafen.wbmdtracksymptom.viewmodels.ProfileActiveAndInactiveViewModel
import kotlinx.coroutines.flow.collectLatest

class ProfileActiveAndInactiveSymptomsActivity : AppCompatActivity() {
    private val viewModel: ProfileActiveAndInactiveViewModel by viewModels()
    private lateinit var binding: ActivityProfileActiveAndInactiveSymptomsBinding
    private lateinit var adapter: ProfileActiveInactiveSymptomsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            com.welrafen.wbmdtracksymptom.databinding.ActivityProfileActiveAndInactiveSymptomsBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)
        loadToolbar("Tracked Symptoms")
        binding.recyclerViewTrackedSymptoms.layoutManager = LinearLayoutManager(this)
        adapter = ProfileActiveInactiveSymptomsAdapter(this, updateEntryAction = ::updateEntry)
        binding.recyclerViewTrackedSymptoms.adapter = adapter
        // Collection runs only while the activity is started, and collectLatest drops unfinished
        // handling when a newer emission arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.getAllActiveAndInactive().collectLatest {
                it?.let {
                    onDataLoaded()
                }
            }
        }

        // Opening this screen clears the new-tracked-symptoms flag.
        SharedPref.setUserHaveNewTrackedSymptoms(this,false)
    }


    fun onDataLoaded() {
        // Read before onFilterData so the count can be compared with its value after filtering.
        val sizeActiveSymptoms = viewModel.sizeActiveSymptoms
        adapter.submitList(viewModel.onFilterData())
        // The last active symptom was just deactivated, so no reminders are needed anymore
        if (sizeActiveSymptoms == 1 && viewModel.sizeActiveSymptoms == 0) {
            AlarmsTimeScheduler(
                TrackSymptomAlarmIntentOperations(),
                AlarmStorage()
            ).deleteAllSavedAlarms(this)
        }
    }

    fun updateEntry(ts: TSMaster) {

        // Searches for the first item whose GUID matches the edited entry.
        var index = -1
        for (i in 0 until viewModel.listofItems.count()) {
            val item = viewModel.listofItems[i]
            if (item.GUID == ts.GUID) {
                index = i
                break
            }
        }
        viewModel.listofItems[index] = ts

        // Saves the change, then re-runs onDataLoaded so the list and the alarm check reflect the
        // edit.
        viewModel.updateMasterEntry(ts)
        onDataLoaded()

    }

    private fun loadToolbar(title: String?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the activity, and the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}

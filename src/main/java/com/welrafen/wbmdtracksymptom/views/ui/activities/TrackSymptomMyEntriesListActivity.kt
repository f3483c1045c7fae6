/*
 * Shows one tracked symptom's entries as either a chart or a list in a single container, switched
 * by two toolbar buttons. The symptom GUID and name come from the launching intent. The add button
 * opens the add-entry screen for a result. That result is forwarded to whichever fragment
 * currently fills the container, so the visible view can react to the new entry.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmdtracksymptom.databinding.ActivityMyTrackSymptomListBinding
import com.welrafen.wbmdtracksymptom.viewmodels.TrackSymptomEntriesViewModel
import com.welrafen.wbmdtracksymptom.views.ui.fragments.TrackSymptomChartFragment
import com.welrafen.wbmdtracksymptom.views.ui.fragments.TrackSymptomListPagingDefaultFragment

class TrackSymptomMyEntriesListActivity : AppCompatActivity() {

    companion object {
        const val SYMPTOM_GUID = "tracked.symptoms.guid"
        const val SYMPTOM_NAME = "tracked.symptoms.name"
    }

    /**
     * The view model is scoped to this activity, so it is kept across configuration changes.
     */
    val viewModel by viewModels<TrackSymptomEntriesViewModel>()
    var symptomGuid: String = ""
    var symptomName: String = ""

    lateinit var binding: ActivityMyTrackSymptomListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyTrackSymptomListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty strings rather than null.
        symptomGuid = intent.getStringExtra(SYMPTOM_GUID) ?: ""
        symptomName = intent.getStringExtra(SYMPTOM_NAME) ?: ""
        loadToolbar()
        initButton()
        // On recreation the fragment manager restores the fragment that was showing. Adding the
        // chart again here would replace the user's choice.
        if (savedInstanceState == null) {
            openChartFragment()
        }

    }

    private fun initButton(){
        binding.mySymptomEntriesButtonAdd.setOnClickListener {
            val intent = Intent(this, TrackSymptomAddNewEntryActivity::class.java)
            // Passes the GUID and name under literal keys, not companion constants.
            intent.putExtra("beltenex.track.symptom.guid", symptomGuid)
            intent.putExtra("beltenex.track.symptom.name", symptomName)
            // The add-entry screen returns its result here through onActivityResult.
            startActivityForResult(intent, TrackSymptomAddNewEntryActivity.ACTIVITY_ADD_ENTRY_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity does not handle the result itself. It only passes it on to the chart or
        // list fragment, and any other fragment gets nothing.
        val fragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        if(fragment is TrackSymptomListPagingDefaultFragment){
            fragment.onActivityResult(requestCode, resultCode, data)
        }else if (fragment is TrackSymptomChartFragment){
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun loadToolbar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let{
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }

        binding.btnChart.setOnClickListener { openChartFragment() }
        binding.btnList.setOnClickListener { openListFragment() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button hides the keyboard and closes the screen, yet still returns the superclass
        // result.
        if(item.itemId == android.R.id.home){
            KeyboardUtil.hideKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openChartFragment(){
        // commitNow runs the replace at once, so findFragmentById already sees the new fragment.
        // Each tap builds a fresh fragment and drops the previous one.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, TrackSymptomChartFragment(symptomGuid)).commitNow()
    }

    private fun openListFragment(){
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, TrackSymptomListPagingDefaultFragment.newInstance(symptomGuid, symptomName)).commitNow()
    }
}

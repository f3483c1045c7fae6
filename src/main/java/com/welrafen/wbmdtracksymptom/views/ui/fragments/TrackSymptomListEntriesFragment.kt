/*
 * Shows the paged entries recorded for one symptom and lets the user edit any of them. The symptom
 * GUID and name come from the fragment arguments that newInstance sets. When the view is created,
 * the adapter is built first and then fed by a LiveData of paged entries from the view model.
 * Tapping an entry opens the edit activity for a result. A successful result refreshes the
 * matching row after a short delay.
 */
package com.welrafen.wbmdtracksymptom.views.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welrafen.wbmdtracksymptom.adapters.MySymptomEntriesListDetailsPagingAdapter
import com.welrafen.wbmdtracksymptom.databinding.FragmentSymptomEntriesListBinding
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.viewmodels.TrackSymptomEntriesViewModel
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomEditEntryActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val ARG_SYMPTOM_GUID = "track.symmptom.guid.id"

private const val ARG_SYMPTOM_NAME = "track.symmptom.name"

class TrackSymptomListEntriesFragment : Fragment() {

    private lateinit var binding:FragmentSymptomEntriesListBinding
    lateinit var adapterEntries : MySymptomEntriesListDetailsPagingAdapter
    /**
     * Assigned only in onCreate from the arguments, so the fragment must be created with
     * arguments, as newInstance does, before loadFromDB reads it.
     */
    lateinit var symptomGUID : String
    lateinit var symptomName : String

    val viewModel by viewModels<TrackSymptomEntriesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key becomes an empty string, which loadFromDB treats as no symptom and
            // skips loading.
            symptomGUID = it.getString("track.symmptom.guid.id").orEmpty()
            symptomName  = it.getString("track.symmptom.name").orEmpty()
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSymptomEntriesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: loadRecyclerView assigns adapterEntries, which loadFromDB uses at once.
        loadRecyclerView()
        loadFromDB()
    }

    companion object {
        fun newInstance(symptomGuid: String, symptomName: String) =
            TrackSymptomListEntriesFragment().apply {
                arguments = Bundle().apply {
                    putString("track.symmptom.guid.id", symptomGuid)
                    putString("track.symmptom.name", symptomName)
                }
            }
    }

    private fun loadFromDB() {
        if(symptomGUID.isNotEmpty()){
            // Clears whatever was shown before the new paged list arrives.
            adapterEntries.submitList(null)
            lifecycleScope.launch {
                // The observer is bound to the view lifecycle, so updates stop when the view is
                // destroyed; if the view model returns null, nothing is observed and the list
                // stays empty.
                viewModel.getPagedEntriesForSymptom(symptomGUID)?.observe(
                    viewLifecycleOwner){items ->
                    adapterEntries.submitList(items)
                }
            }
        }
    }

    internal fun onEditEntryClicked(tsDetail: TSDetail){
        val intent = Intent(requireContext(), TrackSymptomEditEntryActivity::class.java)
        intent.putExtra("track.symptom.entry.details.guid", tsDetail.GUID)
        intent.putExtra("beltenex.track.symptom.name", symptomName)
        // The request code is checked again in onActivityResult to recognise this edit's result.
        startActivityForResult(intent, TrackSymptomEditEntryActivity.ACTIVITY_EDIT_ENTRY_CODE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits and results for other requests leave the list untouched.
        if(resultCode == Activity.RESULT_OK && requestCode == TrackSymptomEditEntryActivity.ACTIVITY_EDIT_ENTRY_CODE){
            onUpdateEditItem(data)
        }
    }

    private fun onUpdateEditItem(data: Intent?) {
        lifecycleScope.launch {
            // Give the edit a moment to be persisted before refreshing the row
            delay(1000)
            // The row is found by comparing this GUID with each item's GUID in the adapter's
            // current list; a missing extra becomes an empty string.
            val updatedItemID = data?.getStringExtra("track.symptom.entry.details.guid").orEmpty()
            val currentList = adapterEntries.currentList
            if(currentList == null){
                adapterEntries.notifyDataSetChanged()
            }else {
                adapterEntries.notifyItemChanged(
                    currentList.toMutableList()
                        .indexOfFirst { it.GUID == updatedItemID })
            }
        }
    }

    private fun loadRecyclerView() {
        val context = requireContext()
        // The adapter's click callback passes the tapped TSDetail straight to onEditEntryClicked.
        adapterEntries = MySymptomEntriesListDetailsPagingAdapter (context) {
            onEditEntryClicked(it)
        }
        binding.apply {
            symptomsRecyclerView.adapter = adapterEntries
            symptomsRecyclerView.isNestedScrollingEnabled = true
        }
    }

}

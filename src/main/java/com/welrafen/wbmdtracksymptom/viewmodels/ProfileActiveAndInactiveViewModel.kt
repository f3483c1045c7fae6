/*
 * Reads every active and inactive symptom record from the database through a flow, keeps a copy in
 * listofItems, and turns that copy into a sectioned adapter list. onFilterData uses only the copy,
 * so the flow must be collected first. updateMasterEntry writes a status change on the IO
 * dispatcher without touching the copy.
 */
package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.model.types.ProfileSymptomsAdapterList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ProfileActiveAndInactiveViewModel(app: Application) :
    BaseTrackSymptomViewModel(app) {

    /**
     * This copy is refreshed only by collecting getAllActiveAndInactive.
     */
    var listofItems :MutableList<TSMaster> = mutableListOf()
    var sizeActiveSymptoms :Int = 0



   fun getAllActiveAndInactive(): Flow<List<TSMaster?>?> = flow {
       val result = database?.getAllActiveAndInactiveSymptoms()
       // When database is null, the cache keeps its old contents, but null is still emitted.
       result?.let {
           listofItems.clear()
           listofItems.addAll(it)
       }
       emit(result)
   }.catch { Log.e("error", it.localizedMessage) }


    /**
     * Update Active/Inactive status for Symptom
     */
    fun updateMasterEntry(tsMaster: TSMaster) {
        viewModelScope.launch(Dispatchers.IO) {
            database?.updateMaster(tsMaster)
        }
    }

    /**
     * Example: two Active items and one Inactive item give five rows: a header, two symptoms, a
     * header, then one symptom. Items with any other statusFlag are left out, and an empty section
     * gets no header.
     */
    fun onFilterData(): List<ProfileSymptomsAdapterList> {
        // Active symptoms, newest created first
        val filteredActiveList = listofItems.filter { it.statusFlag == "Active" }
                .sortedByDescending { it.CreatedDate }
        // Inactive symptoms, most recently updated first
        val filteredInActiveList = listofItems.filter { it.statusFlag == "Inactive" }
                .sortedByDescending { it.UpdateDate }
        val listProfileSymptoms: MutableList<ProfileSymptomsAdapterList> = mutableListOf()
        if (filteredActiveList.isEmpty().not()) {
            listProfileSymptoms.add(ProfileSymptomsAdapterList(headerTitle = "Actively Tracking", null))
            listProfileSymptoms.addAll(filteredActiveList.map {
                ProfileSymptomsAdapterList(null, it)
            })
        }
        if (filteredInActiveList.isEmpty() .not()) {
            listProfileSymptoms.add(ProfileSymptomsAdapterList(headerTitle = "Inactive", null))
            listProfileSymptoms.addAll(filteredInActiveList.map {
                ProfileSymptomsAdapterList(null, it)
            })
        }
        // Counts the Active items only, so header rows are not included.
        sizeActiveSymptoms = filteredActiveList.size
        return listProfileSymptoms
    }

}

/*
 * Creates, updates and reads tracked-symptom master records and their dated detail entries.
 * addNewRecord either builds a new master plus a detail or only a detail for an existing master
 * GUID. Each write runs on Dispatchers.IO, calls syncPapiRemoteAndLocal for the user, then posts
 * the detail to savedToDB. Read helpers return null when database is null, and getMlinkID derives
 * a dash-joined link ID from a symptom ID or custom name.
 */
package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrafen.wbmdtracksymptom.model.editmodel.AddNewRecordModel
import com.welrafen.wbmdtracksymptom.model.editmodel.PrefrerredTimeUIState
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackSymptomAddEditDetailsViewModel(app: Application) : BaseTrackSymptomViewModel(app){

    /**
     * Uses postValue because writes run on IO threads; observers get the detail only after the
     * sync call returns.
     */
    val savedToDB = MutableLiveData<TSDetail>()

    val prefrerredTime = PrefrerredTimeUIState()

    companion object {
        const val CUSTOM = "custom"
    }

    /**
     * The master is inserted before the detail, so the detail's master GUID refers to a row
     * already written.
     */
    private fun addNewSymptomEntryToDB(symptomData: TSMaster, symptomDetails: TSDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            database?.addNewSymptomOrConditionRecord(symptomData)
            database?.addDetailsToSymptomOrConditionRecord(symptomDetails)
            syncPapiRemoteAndLocal(symptomDetails.UserId)
            savedToDB.postValue(symptomDetails)
        }
    }

    private fun addNewSymptomEntryToDB(symptomDetails: TSDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            database?.addDetailsToSymptomOrConditionRecord(symptomDetails)
            syncPapiRemoteAndLocal(symptomDetails.UserId)
            savedToDB.postValue(symptomDetails)
        }
    }

    fun updateEntryRecord(tsDetail: TSDetail, userID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            database?.updateDetail(tsDetail)
            syncPapiRemoteAndLocal(userID)
            savedToDB.postValue(tsDetail)
        }
    }

    fun addNewRecord(addModel: AddNewRecordModel) {

        // A non-empty masterSymptomGuid means the symptom is already tracked, so only a detail is
        // added; an empty one creates a new master first.
        if(addModel.masterSymptomGuid.isNotEmpty()) {
            val details = generateDetailsRecord(addModel, null)
            addNewSymptomEntryToDB(details)
        } else {
            val master = generateMasterRecord(addModel)
            val details = generateDetailsRecord(addModel, master)
            addNewSymptomEntryToDB(master, details)
        }

    }

    private fun generateMasterRecord(addModel: AddNewRecordModel): TSMaster {

        val now = Util.currentUTCTimeToString()

        // A new master gets an empty first field, a fresh GUID, status "Active", two zero fields
        // and the same created and updated timestamp.
        return TSMaster(
            "",
            Util.generateGUID(),
            addModel.symptomID,
            addModel.symptomName,
            "Active",
            0,
            0,
            now,
            now,
            "",
           addModel.userID
        )

    }

    private fun generateDetailsRecord(
        addModel: AddNewRecordModel,
        tsMaster: TSMaster?
    ): TSDetail {

        val now = Util.currentUTCTimeToString()
        val detailGuid = Util.generateGUID()

        // A freshly built master's GUID takes precedence; otherwise the detail links to the
        // model's existing masterSymptomGuid.
        val realGuid = tsMaster?.GUID ?: addModel.masterSymptomGuid

        // The entry date is formatted with the database date format, while all three timestamps
        // share the same current UTC value.
        return TSDetail(
            "",
            detailGuid,
            realGuid,
            Util.getDatabaseDateFormat().format(addModel.date),
            addModel.severity,
            addModel.values,
            addModel.notes,
            0,
            0,
            now,
            now,
            now,
            addModel.userID
        )

    }

    /**
     * Unlike getMasterRecordByID, this does not switch to Dispatchers.IO itself.
     */
    suspend fun getListOfEntries(symptomGuid: String): List<TSDetail>? {
        return database?.getListOfEntriesForSymptom(symptomGuid)
    }


    suspend fun getMasterRecordByID(trackSymptomGUID: String): TSMaster? {
        return  withContext(Dispatchers.IO) {
            database?.getMasterByGuid(trackSymptomGUID)
        }

    }

    suspend fun getDetailsRecordByID(trackSymptomDetailsGUID: String): TSDetail? {
        return database?.getDetailsByGuid(trackSymptomDetailsGUID)
    }

    /**
     * Null ID returns null; a custom ID with a null name is returned unchanged.
     */
    fun getMlinkID(trackSymptomID: String?, trackSymptomName: String?): String? {
        var mLinkID = trackSymptomID
        if(mLinkID != null){
            // if mLinkID starts with custom ignore case
            if(mLinkID.startsWith(CUSTOM, ignoreCase = true)) {
                if(trackSymptomName == null)
                    return mLinkID
                else {
                    // For name "Leg Pain!" the filter gives "Leg Pain", then "Leg-Pain"; tabs
                    // survive because only spaces are replaced.
                    mLinkID = trackSymptomName.filter { it.isLetterOrDigit() || it.isWhitespace() }
                    mLinkID = mLinkID.replace(" ", "-")
                }
            } else {
                // keep only the first two underscore-separated parts, joined by a dash
                if(mLinkID.isNotEmpty()) {
                    val temp = mLinkID.split("_")
                    // "abc_123_x" becomes "abc-123"; an ID without an underscore is kept as is.
                    if(temp.size >= 2) mLinkID = temp.take(2).joinToString("-")
                }
            }
        }

        return mLinkID
    }
}

/*
 * Reconciles the symptom-tracking records in the local database with the remote copies reached
 * through PapiRepository. syncTrackSymptomPapi fetches master and detail records in one combined
 * call and loads the local copies. DataComparator then turns both sides into maps of records to
 * create, update and delete, locally and remotely. The private helpers apply each map: local
 * changes go through TSDbHelper, and remote ones go through PapiRepository as Gson JSON arrays
 * addressed to the "ts_master" or "ts_detail" bucket. Observers learn of local changes when
 * TrackSymptomUpdater.trackSymptomLiveData is set to true on the main thread.
 */
package com.welrafen.wbmdtracksymptom.papi

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.welrafen.wbmdtracksymptom.callbacks.IPapiCompletionListener
import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper
import com.welrafen.wbmdtracksymptom.model.CombinedResponse
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.util.DataComparator
import com.welrafen.wbmdtracksymptom.util.TrackSymptomUpdater
import com.welrafen.wbmdtracksymptom.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import beltenex.com.consumerauthentication.utils.SavedDataHandler

class PapiSync {

    companion object {
        /**
         * Set on the first getInstance call; every later call returns this same object.
         */
        private lateinit var instance: PapiSync
        fun getInstance(): PapiSync {
            if (::instance.isInitialized) {
                return instance
            }
            instance = PapiSync()
            return instance
        }
    }

    /**
     * Log tag for every message below; simpleName gives the bare class name.
     */
    private val TAG = PapiSync::class.simpleName

    /**
     * Entry point of a sync run; returns as soon as the combined request is issued, and all
     * reconciliation happens later in the listener.
     */
    fun syncTrackSymptomPapi(context: Context, papiRepository: PapiRepository) {
        papiRepository.getCombinedData(object : IPapiCompletionListener {
            override fun onComplete(jsonArray: Any) {
                // Any other result type is ignored, so nothing is written and the live data is not
                // set.
                if (jsonArray is CombinedResponse) {
                    val tsMasterPapi = jsonArray.tsMasterPapi
                    val tsDetailPapi = jsonArray.tsDetailPapi
                    // Compare local records with the remote ones and reconcile both sides
                    GlobalScope.launch(Dispatchers.IO) {
                        var dbMasterList = TSDbHelper.getInstance(context).getAllMaster()
                        var dbDetailList = TSDbHelper.getInstance(context).getAllDetails()
                        // A null result from the helper is replaced by an empty list, so the
                        // comparator always gets a list on both sides.
                        if (dbMasterList == null) dbMasterList = arrayListOf()
                        if (dbDetailList == null) dbDetailList = arrayListOf()
                        Log.e(TAG, "onComplete: DB Master $dbMasterList")
                        Log.e(TAG, "onComplete: DB Detail $dbDetailList")
                        val resultMaster = DataComparator.resolveDiff(dbMasterList, tsMasterPapi)
                        val resultDetails = DataComparator.resolveDiffDetail(dbDetailList, tsDetailPapi)
                        Log.e(TAG, "onComplete: $resultMaster")
                        Log.e(TAG, "onComplete: $resultDetails")
                        // Create, update and delete are started in this order, but each helper
                        // launches its own coroutine or remote call and returns at once. This
                        // coroutine does not wait for them, so the flag at the end can be set
                        // before those writes finish.
                        writeToLocal(context, resultMaster.createMapForLocal, resultDetails.createMapForLocal)
                        writeToRemote(
                            context,
                            papiRepository,
                            resultMaster.createMapForRemote,
                            resultDetails.createMapForRemote
                        )
                        updateToLocal(context, resultMaster.updateMapForLocal, resultDetails.updateMapForLocal)
                        // false routes these maps to the remote update endpoint.
                        updateToRemote(
                            papiRepository,
                            resultMaster.updateMapForRemote,
                            resultDetails.updateMapForRemote,
                            false
                        )
                        deleteLocal(context, resultMaster.deleteMapForLocal, resultDetails.deleteMapForLocal)
                        // The same helper with true sends the remote deletion maps to the delete
                        // endpoint instead.
                        updateToRemote(
                            papiRepository,
                            resultMaster.deleteMapForRemote,
                            resultDetails.deleteMapForRemote,
                            true
                        )
                        // LiveData.value may only be assigned on the main thread, hence the switch
                        // from IO.
                        withContext(Dispatchers.Main) { TrackSymptomUpdater.trackSymptomLiveData.value = true }
                    }
                }
            }

            // Failure is only logged: no retry, and the live data is left unchanged.
            override fun onError(e: Throwable) {
                Log.e(TAG, "onError: syncTrackSymptomPapi $e")
            }
        })
    }

    /**
     * Removes local masters and details by GUID on the IO dispatcher, then signals observers.
     */
    private fun deleteLocal(
        context: Context,
        deleteMapForLocalM: Map<String, TSMaster>,
        deleteMapForLocalD: Map<String, TSDetail>
    ) {
        val masterList = arrayListOf<TSMaster>()
        val detailsList = arrayListOf<TSDetail>()
        deleteMapForLocalM.values.forEach { tsMaster -> masterList.add(tsMaster) }
        deleteMapForLocalD.values.forEach { tsDetail -> detailsList.add(tsDetail) }
        val tsDbHelper = TSDbHelper.getInstance(context)
        GlobalScope.launch(Dispatchers.IO) {
            if (masterList.isNotEmpty())
                masterList.forEach { tsMaster ->
                    tsDbHelper.deleteMasterByGuid(tsMaster.GUID)
                    // Also removes the details whose symptom id is the deleted master's GUID, so
                    // no details are left pointing at a removed master.
                    tsDbHelper.deleteDetailsRecordBySymptomId(tsMaster.GUID)
                }
            detailsList.forEach { tsDetail -> tsDbHelper.deleteDetailByGuid(tsDetail.GUID) }
            // Set only after all deletions in this coroutine have run.
            withContext(Dispatchers.Main) { TrackSymptomUpdater.trackSymptomLiveData.value = true }
        }

    }

    /**
     * Turns two maps into JSON arrays and sends them to the delete or update endpoint. For
     * example, two masters, no details and isDelete false give one updateDataInPapi call for
     * "ts_master" with a two-element array, and no call for "ts_detail".
     */
    private fun updateToRemote(
        papiRepository: PapiRepository,
        updateMapForRemoteM: Map<String, TSMaster>,
        updateMapForRemoteD: Map<String, TSDetail>,
        isDelete: Boolean
    ) {
        val gson = GsonBuilder().create()
        val masterList = arrayListOf<TSMaster>()
        val detailsList = arrayListOf<TSDetail>()
        updateMapForRemoteM.values.forEach { tsMaster -> masterList.add(tsMaster) }
        updateMapForRemoteD.values.forEach { tsDetail -> detailsList.add(tsDetail) }
        // An empty list still serializes to an empty array, but the checks below keep it from
        // being sent.
        val masterJsonArray = gson.toJson(masterList)
        val detailJsonArray = gson.toJson(detailsList)
        if (isDelete) {
            if (masterList.isNotEmpty()) deleteDataInPapi(papiRepository, "ts_master", masterJsonArray)
            if (detailsList.isNotEmpty()) deleteDataInPapi(papiRepository, "ts_detail", detailJsonArray)
        } else {
            if (masterList.isNotEmpty()) updateDataInPapi(papiRepository, "ts_master", masterJsonArray)
            if (detailsList.isNotEmpty()) updateDataInPapi(papiRepository, "ts_detail", detailJsonArray)
        }
    }

    /**
     * Inserts records created remotely into the local database on the IO dispatcher.
     */
    private fun writeToLocal(
        context: Context,
        createMapForLocalM: Map<String, TSMaster>,
        createMapForLocalD: Map<String, TSDetail>
    ) {
        val masterList = arrayListOf<TSMaster>()
        val detailsList = arrayListOf<TSDetail>()
        createMapForLocalM.values.forEach { tsMaster -> masterList.add(tsMaster) }
        createMapForLocalD.values.forEach { tsDetail -> detailsList.add(tsDetail) }
        val tsDbHelper = TSDbHelper.getInstance(context)
        GlobalScope.launch(Dispatchers.IO) {
            if (masterList.isNotEmpty())
                masterList.forEach { tsMaster ->
                    val guid = tsMaster.GUID
                    // Masters are inserted one at a time.
                    tsDbHelper.addNewSymptomOrConditionRecord(tsMaster)
                }
            if (detailsList.isNotEmpty())
                // Details are inserted in a single batch call.
                tsDbHelper.insertAllDetailsList(detailsList)
        }
    }

    /**
     * Sends locally created records to the remote store.
     */
    private fun writeToRemote(
        context: Context,
        papiRepository: PapiRepository,
        createMapForRemoteM: Map<String, TSMaster>,
        createMapForRemoteD: Map<String, TSDetail>
    ) {
        val masterList = arrayListOf<TSMaster>()
        val detailsList = arrayListOf<TSDetail>()
        createMapForRemoteM.values.forEach { tsMaster ->
            tsMaster.UpdateDate = Util.currentUTCTimeToString()
            masterList.add(tsMaster)
        }
        createMapForRemoteD.values.forEach { tsDetail ->
            tsDetail.UpdateDate = Util.currentUTCTimeToString()
            detailsList.add(tsDetail)
        }
        if (createMapForRemoteM.isNotEmpty() && masterList.isNotEmpty()) addMasterDataToPapi(
            context,
            papiRepository,
            masterList
        )
        if (createMapForRemoteD.isNotEmpty() && detailsList.isNotEmpty()) addDetailDataToPapi(
            context,
            papiRepository,
            detailsList
        )
    }

    /**
     * Overwrites local rows with updated records, calling TSDbHelper per GUID together with the
     * saved user id.
     */
    private fun updateToLocal(
        context: Context,
        updateMapForLocalM: Map<String, TSMaster>,
        updateMapForLocalD: Map<String, TSDetail>
    ) {
        val masterList = arrayListOf<TSMaster>()
        val detailsList = arrayListOf<TSDetail>()
        updateMapForLocalM.values.forEach { tsMaster -> masterList.add(tsMaster) }
        updateMapForLocalD.values.forEach { tsDetail -> detailsList.add(tsDetail) }
        val tsDbHelper = TSDbHelper.getInstance(context)
        // Read on the calling thread before the coroutine starts.
        val userID = SavedDataHandler.getSavedUserId(context)
        GlobalScope.launch(Dispatchers.IO) {
            if (masterList.isNotEmpty())
                masterList.forEach { tsMaster ->
                    val guid = tsMaster.GUID
                    // A missing saved user id makes the !! throw a NullPointerException inside the
                    // coroutine, and the remaining rows are not updated.
                    val updateCount = tsDbHelper.updateMasterUserId(guid, userID!!, tsMaster)
                    // The count returned by the helper is only logged.
                    Log.e(TAG, "updateToLocal: Master $updateCount")
                }
            if (detailsList.isNotEmpty())
                detailsList.forEach { tsDetail ->
                    val guid = tsDetail.GUID
                    val updateCount = tsDbHelper.updateDetailsUserId(guid, userID!!, tsDetail)
                    Log.e(TAG, "updateToLocal: Details $updateCount")
                }
        }
    }

    /**
     * Posts new masters and then records each returned remote id on the matching local row.
     */
    private fun addMasterDataToPapi(context: Context, papiRepository: PapiRepository, listOfMaster: ArrayList<TSMaster>) {
        val gson = GsonBuilder().create()
        papiRepository.addDataToPapi(
            "ts_master",
            gson.toJson(listOfMaster).toString(),
            object : IPapiCompletionListener {
                override fun onComplete(jsonArray: Any) {
                    Log.e(TAG, "onComplete: addMasterDataToPapi $jsonArray")
                    // The response is expected to be a List; any other type makes this cast throw.
                    val asList = jsonArray as List<*>
                    val tsDbHelper = TSDbHelper.getInstance(context)
                    GlobalScope.launch(Dispatchers.IO) {
                        for (i in 0 until listOfMaster.size) {
                            // Ids are matched by position: sending masters [A, B] and receiving
                            // ["r1", "r2"] stores r1 on A and r2 on B. A shorter list or a
                            // non-String element throws.
                            val remoteID = asList[i] as String
                            val guid = listOfMaster[i].GUID
                            val updateRemoteID = tsDbHelper.updateMasterWithPapi(guid, remoteID)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: addMasterDataToPapi ${e.localizedMessage}")
                }
            })
    }

    /**
     * Same flow as addMasterDataToPapi for detail records in the "ts_detail" bucket.
     */
    private fun addDetailDataToPapi(context: Context, papiRepository: PapiRepository, listOfDetail: ArrayList<TSDetail>) {
        val gson = GsonBuilder().create()
        papiRepository.addDataToPapi(
            "ts_detail",
            gson.toJson(listOfDetail).toString(),
            object : IPapiCompletionListener {
                override fun onComplete(jsonArray: Any) {
                    Log.e(TAG, "onComplete: addDetailDataToPapi $jsonArray")
                    val asList = jsonArray as List<*>
                    val tsDbHelper = TSDbHelper.getInstance(context)
                    GlobalScope.launch(Dispatchers.IO) {
                        for (i in 0 until listOfDetail.size) {
                            val remoteID = asList[i] as String
                            val guid = listOfDetail[i].GUID
                            // Each detail's returned remote id is written back by its GUID.
                            val updateRemoteID = tsDbHelper.updateDetailsToSymptomOrCondition(guid, remoteID)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: addDetailDataToPapi ${e.localizedMessage}")
                }
            })
    }

    /**
     * Remote delete for one bucket; the outcome is only logged, and no local state changes.
     */
    private fun deleteDataInPapi(papiRepository: PapiRepository, bucketName: String, deleteJsonArray: String) {
        papiRepository.deleteDataInPapi(
            bucketName,
            deleteJsonArray,
            object : IPapiCompletionListener {
                override fun onComplete(jsonArray: Any) {
                    Log.e(TAG, "onComplete: deleteDataInPapi $jsonArray")
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: deleteDataInPapi ${e.localizedMessage}")
                }
            })
    }

    /**
     * Remote update for one bucket; as with deletion, success and failure are only logged.
     */
    private fun updateDataInPapi(papiRepository: PapiRepository, bucketName: String, updateJsonArray: String) {
        papiRepository.updateDataInPapi(
            bucketName,
            updateJsonArray,
            object : IPapiCompletionListener {
                override fun onComplete(jsonArray: Any) {
                    Log.e(TAG, "onComplete: updateDataInPapi $jsonArray")
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: updateDataInPapi ${e.localizedMessage}")
                }
            })
    }
}

/*
 * Supports the landing screen by exposing the shared symptom-update `LiveData`, reading active
 * symptoms and their details, and writing master-record status changes. Reads return null when the
 * inherited `database` is absent. Writes change the caller's object at once and save it later on
 * the IO dispatcher. Sync with the server starts only when a saved token exists.
 */
package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.papi.PapiClient
import com.welrafen.wbmdtracksymptom.papi.PapiRepository
import com.welrafen.wbmdtracksymptom.papi.PapiService
import com.welrafen.wbmdtracksymptom.papi.PapiSync
import com.welrafen.wbmdtracksymptom.util.SchedulerCommonProvider
import com.welrafen.wbmdtracksymptom.util.TrackSymptomUpdater
import com.welrafen.wbmdtracksymptom.util.Util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager

class TrackSymptomLandingViewModel(application: Application) : BaseTrackSymptomViewModel(application) {

    fun getTrackSymptomsLiveData(): MutableLiveData<Boolean> {
        return TrackSymptomUpdater.trackSymptomLiveData //returns a live data value
    }

    //this function will receive a TSMaster object and update its status flag based on the parameter and call the update function of db
    fun updateTsMasterDbRecord(tsMaster: TSMaster, status: String, isDeleted: Int) {
        // These fields are set in place on the caller's object before the launch, so the caller
        // sees the new status even if the database write has not run.
        tsMaster.statusFlag = status
        tsMaster.isDeleted = isDeleted
        tsMaster.UpdateDate = Util.currentUTCTimeToString()
        // The write runs in `viewModelScope` and is cancelled with it if the view model is cleared
        // first.
        viewModelScope.launch(Dispatchers.IO) {
            database?.updateMaster(tsMaster)
        }
    }

    /**
     * this method gets all the active symptoms
    */
    suspend fun getAllActiveSymptoms(): List<TSMaster>? {
       return database?.getAllActiveTrackSymptoms()
    }

    /**
     * this method gets the details associated with the specified symptom guid
    */
    suspend fun getDetailsBySymptomId(symptomGuid: String): TSDetail? {
       return database?.getDetailsBySymptomGuid(symptomGuid)
    }

    /**
     * Returns null when there is no database; otherwise it returns the `Flow` from
     * `getAllDetailsFlow`.
     */
    suspend fun getStateFlow(): Flow<List<TSDetail>>? {
        return database?.getAllDetailsFlow()
    }

    fun syncTrackSymptomPapiData(context: Context) {
        val savedTokenManager = SavedDataHandler.getSavedToken(context)
        var service: PapiService? = null
        // Without a saved token, `service` stays null, no repository is built, and the sync below
        // is skipped silently.
        if (savedTokenManager != null) {
            val environment = EnvironmentManager.getInstance(context)
            val accessToken = savedTokenManager.accessToken
            service = PapiClient.create(environment, accessToken)
        }
        val papiRepository = service?.let { PapiRepository(it, SchedulerCommonProvider()) }

        papiRepository?.let {
            PapiSync.getInstance().syncTrackSymptomPapi(context, papiRepository)
        }
    }
}

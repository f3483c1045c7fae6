/*
 * Base for the symptom-tracking view models, holding the shared database helper and a logInManager
 * that subclasses must set before reading it. Its sync method builds a fresh API client from the
 * current environment and saved access token each time it is called. It then runs the remote and
 * local sync on the IO dispatcher in GlobalScope, which is not cancelled when the view model is
 * cleared.
 */
package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper
import com.welrafen.wbmdtracksymptom.papi.PapiClient
import com.welrafen.wbmdtracksymptom.papi.PapiRepository
import com.welrafen.wbmdtracksymptom.papi.PapiService
import com.welrafen.wbmdtracksymptom.papi.PapiSync
import com.welrafen.wbmdtracksymptom.util.SchedulerCommonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager

abstract class BaseTrackSymptomViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var logInManager: LogInManager
    // Set at once (getInstance only builds the Room object; the file opens with the first query),
    // so the first read a screen makes as it starts finds it.
    var database: TSDbHelper? = TSDbHelper.getInstance(app)

    fun syncPapiRemoteAndLocal(userID: String) {
        // An empty user id skips the sync entirely, and no client is built.
        if (userID.isNotEmpty()) {
            val environmentManager: EnvironmentManager = EnvironmentManager.getInstance(getApplication())
            // The token is read at call time, so each sync uses whatever token is saved at that
            // moment.
            val token = SavedDataHandler.getSavedToken(getApplication()).accessToken
            val papiService: PapiService = PapiClient.create(environmentManager, token)
            val papiRepository = PapiRepository(papiService, SchedulerCommonProvider())
            // The work runs off the main thread, and the call returns before the sync finishes.
            GlobalScope.launch(Dispatchers.IO, block = {
                PapiSync.getInstance()
                    .syncTrackSymptomPapi(getApplication(), papiRepository)
            })

        }
    }

}

/*
 * Pushes local data up to PapiX when a broadcast arrives and the user is logged in, and does
 * nothing otherwise. The saved access token drives two syncs. First the reminder helper syncs,
 * using the saved user id and a push flag read from the intent. Then a PapiX client and repository
 * are built from the environment and the same token to sync tracked symptoms. That sync is skipped
 * when no client is created.
 */
package com.beltenex.android.activity.healthtools.saved.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.welrafen.wbmdtracksymptom.papi.PapiClient
import com.welrafen.wbmdtracksymptom.papi.PapiRepository
import com.welrafen.wbmdtracksymptom.papi.PapiSync
import com.welrafen.wbmdtracksymptom.util.SchedulerCommonProvider

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager
import beltenex.com.papixinteractionmodule.reminder.PapiXMrToSqlHelper

/**
 * Receiver that populates PapiX table with current data in local sqlite db
 */
class MrToPapixReceiver(private val mContext: Context) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (LogInManager.isUserLoggedIn(context)){
            val token = SavedDataHandler.getSavedToken(context).accessToken
            val mrToSqlHelper = PapiXMrToSqlHelper.getInstance(context, token!!)

            // Defaults to false when the broadcast carries no such extra.
            val isEMSPush = intent.getBooleanExtra("EXTRAS_MR_EMS_PUSH_CALL", false)
            val partnerUserId = SavedDataHandler.getSavedUserId(context)
            mrToSqlHelper.syncWithPapiX(partnerUserId, isEMSPush, false)

            // Sync tracked symptoms with PapiX as well
            val envManager = EnvironmentManager.getInstance(mContext)
            val client = PapiClient.create(envManager, token)
            // The repository stays null when create returns null, which skips the symptom sync
            // below.
            val repository = client?.let { PapiRepository(it, SchedulerCommonProvider()) }

            repository?.let { repo ->
                PapiSync.getInstance().syncTrackSymptomPapi(mContext, repo)
            }
        }
    }
}

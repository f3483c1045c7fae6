/*
 * Builds a Retrofit client on the TTS drugs link from EnvironmentManager, wraps it with the
 * listener in a DrugTTSDataRepository at construction, and forwards fetch and cancel calls to that
 * repository.
 */
package com.welrafen.wbmddrugscommons.drugttsdata

import android.content.Context
import com.welrafen.wbmddrugscommons.callbacks.IDrugTTSDataCallback
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient
import beltenex.com.environmentswitcher.EnvironmentManager

class DrugTTSDataManager(val context: Context, listener: IDrugTTSDataCallback) {

    private val environmentManager = EnvironmentManager.getInstance(context)
    private val apiClient = DrugsRetrofitApiClient().getRetrofitClient(environmentManager.getTTSDrugsLink())
    private val drugTTSDataRepository = DrugTTSDataRepository(
        apiClient, listener
    )

    fun fetchDrugTTSData() {
        drugTTSDataRepository.fetchDrugTTSData()
    }

    fun clearAllSubscriptions() {
        drugTTSDataRepository.clearAllSubscriptions()
    }
}

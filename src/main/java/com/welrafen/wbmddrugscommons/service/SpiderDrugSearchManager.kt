/*
 * Wires the drug search stack once, at construction. The EnvironmentManager singleton supplies the
 * base URL, a Retrofit client is built from it, and a SpiderDrugSearchRepository receives the
 * client, the environment and the listener. searchDrugs and clearAllSubscriptions forward to that
 * repository, and results arrive through the listener.
 */
package com.welrafen.wbmddrugscommons.service

import android.content.Context

import com.welrafen.wbmddrugscommons.callbacks.ISpiderDrugSearchListener

import beltenex.com.environmentswitcher.EnvironmentManager

class SpiderDrugSearchManager(
    private val context: Context,
    private val listener: ISpiderDrugSearchListener
) {
    private lateinit var environmentManager: EnvironmentManager

    private lateinit var apiClient: DrugsSearchApiClient.DrugSearchSpiderClient

    private lateinit var searchDrugsRepository: ISpiderSearchDrugsRepository

    /**
     * The base URL is read only here, so later searches keep using it.
     */
    init {
        environmentManager = EnvironmentManager.getInstance(context)
        apiClient = DrugsSearchApiClient().getRetrofitClient(environmentManager.spiderSearchBaseApi)
        searchDrugsRepository = SpiderDrugSearchRepository(apiClient, environmentManager, listener)
    }

    fun searchDrugs(term: String) {
        searchDrugsRepository.searchDrugs(term)
    }

    fun clearAllSubscriptions() {
        searchDrugsRepository.clearAllSubscriptions()
    }
}

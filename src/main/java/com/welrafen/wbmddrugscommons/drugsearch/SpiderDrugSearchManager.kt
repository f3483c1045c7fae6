/*
 * Wires a drug search stack together and forwards calls to it. At construction it asks
 * EnvironmentManager for the spider search base API, builds a Retrofit client on it and hands that
 * client, the environment manager and the listener to a SpiderDrugSearchRepository. searchDrugs
 * and clearAllSubscriptions only delegate to that one repository.
 */
package com.welrafen.wbmddrugscommons.drugsearch

import android.content.Context
import com.welrafen.wbmddrugscommons.callbacks.ISpiderDrugSearchListener
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient
import beltenex.com.environmentswitcher.EnvironmentManager

class SpiderDrugSearchManager(
    context: Context,
    listener: ISpiderDrugSearchListener
) {

    private val environmentManager = EnvironmentManager.getInstance(context)
    private val apiClient = DrugsRetrofitApiClient().getRetrofitClient(
        environmentManager.getSpiderSearchBaseApi()
    )
    private val searchDrugsRepository: ISpiderSearchDrugsRepository = SpiderDrugSearchRepository(
        apiClient, environmentManager, listener
    )

    fun searchDrugs(term: String) {
        searchDrugsRepository.searchDrugs(term)
    }

    fun clearAllSubscriptions() {
        searchDrugsRepository.clearAllSubscriptions()
    }
}

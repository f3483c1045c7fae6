package com.welrafen.wbmddrugscommons.drugmonograph

import android.content.Context

import com.welrafen.wbmddrugscommons.callbacks.IContentManagerCallback
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient

import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * Fetches drug monographs and reports each result or error through the given listener.
 */
class DrugMonographManager (
    val context: Context,
    listener: IContentManagerCallback
    ) {
    /**
     * The base API is read once, when the manager is built. After switching environments, build a
     * new manager so requests go to the new base.
     */
    private val environmentManager: EnvironmentManager = EnvironmentManager.getInstance(context)
    private val apiClient: DrugsRetrofitApiClient.DrugsClient =
        DrugsRetrofitApiClient().getRetrofitClient(environmentManager.spiderSearchBaseApi)
    private val drugMonographRepository : DrugMonographRepository =
        DrugMonographRepository(apiClient, environmentManager, listener)

    /**
     * Method to fetch the monograph detail of the drug described by the request object.
     *
     * @param drugRequestObject Drug monograph request holding the drug id type and ids.
     */
    fun fetchDrugMonograph(drugRequestObject: DrugMonograph){
        drugMonographRepository.fetchDrugMonographDetail(drugRequestObject)
    }

    /**
     * Method to use to unsubscribe from subscriptions
     */
    fun clearAllSubscriptions() {
        // Cancels any calls the repository is tracking. Call this when results are no longer
        // wanted.
        drugMonographRepository.clearAllSubscriptions()
    }
}

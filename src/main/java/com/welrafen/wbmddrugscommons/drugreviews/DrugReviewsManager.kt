/*
 * Gives callers one entry point for drug review network requests. At construction it builds an
 * EnvironmentManager from the Context, a Retrofit client aimed at the spider search base URL, and
 * a shared DrugReviewsRepository over both. Each request and its listener are then passed to that
 * repository, and results come back asynchronously through the ICallbackEvent listeners.
 */
package com.welrafen.wbmddrugscommons.drugreviews

import android.content.Context
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugNewReviewsOptionsResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugRedirectResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugReviewsResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.SaveRatingRequest
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient
import okhttp3.ResponseBody
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * Holds no state beyond the Context it is given; each public call forwards to the search
 * repository, except saveRatingApi, which uses a repository of its own.
 */
class DrugReviewsManager (val context: Context) {

    /**
     * Resolved once and reused: it supplies both the search and the save-rating URLs, and the
     * repository reads the header credentials from it on every request.
     */
    private var environmentManager: EnvironmentManager = EnvironmentManager.getInstance(context)

    private var apiClient: DrugsRetrofitApiClient.DrugsClient =
        DrugsRetrofitApiClient().getRetrofitClient(environmentManager.getSpiderSearchBaseApi())

    private var drugReviewsRepository: DrugReviewsRepository =
        DrugReviewsRepository(apiClient, environmentManager)

    fun fetchDrugRedirectIds(
        drugId: String,
        listener: ICallbackEvent<DrugRedirectResponse, Exception>
    ) {
        drugReviewsRepository.fetchDrugRedirectedIds(drugId, listener)
    }

    /**
     * reviewPageCount defaults to 1 and is sent as the page number; starting this request cancels
     * any earlier review-list request still in flight on the shared repository.
     */
    fun fetchDrugReviews(
        drugId: String,
        drugRedirectedIds: String,
        sortVal: Int,
        reviewPageCount : Int =1,
        listener: ICallbackEvent<DrugReviewsResponse, Exception>
    ) {
        drugReviewsRepository.fetchDrugReviewsDetails(
            drugId,
            drugRedirectedIds,
            sortVal,
            reviewPageCount,
            listener
        )
    }

    fun fetchNewReviewData(
        drugId: String,
        drugRedirectedIds: String,
        listener: ICallbackEvent<DrugNewReviewsOptionsResponse, Exception>
    ) {
        drugReviewsRepository.fetchNewReviewData(
            drugId, drugRedirectedIds, listener
        )
    }

    /**
     * A new client and repository aimed at the save-rating URL are built on each call; this call
     * is not tracked, so clearAllSubscriptions cannot cancel it.
     */
    fun saveRatingApi(
        requestBody: SaveRatingRequest, listener: ICallbackEvent<ResponseBody, Exception>
    ) {
        val retrofitClient =
            DrugsRetrofitApiClient().getRetrofitClient(environmentManager.getSaveDrugRatingUrl())

        // Uses its own repository, so the shared repository keeps the search client and its
        // tracked calls.
        val saveRatingRepository = DrugReviewsRepository(
            retrofitClient,
            environmentManager
        )

        saveRatingRepository.saveDrugRating(
            requestBody
        ,listener)
    }

    fun clearAllSubscriptions(){
        drugReviewsRepository.clearAllSubscriptions()
    }
}

/*
 * Runs the screening fetch and upsert calls and reports their outcomes to an IResponseAllScreening
 * listener. At construction it reads the screening base URL and builds one API client that every
 * call shares. Each request takes the auth headers from EnvironmentManager, runs on the io
 * scheduler and delivers on the ui scheduler. Every request is tracked in one CompositeDisposable,
 * so onClear can drop results that are still pending. Only a status equal to "success", in any
 * letter case, reaches a success callback. Other statuses invoke no callback, while network or
 * parsing failures go to onError.
 */
package com.beltenex.android.content.screening.service

import com.welrafen.wbmdcommons.utils.IRXCommonSchedulerProvider
import com.beltenex.android.content.screening.listener.IResponseAllScreening
import com.beltenex.android.content.screening.model.request.GetScreeningRequestBody
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import com.beltenex.android.content.screening.model.response.ScreeningDataResponse
import com.beltenex.android.content.screening.model.response.UpsertScreeningsDataResponse
import io.reactivex.disposables.CompositeDisposable
import beltenex.com.environmentswitcher.EnvironmentManager

class ScreeningsRepository(
    private val environmentManager: EnvironmentManager,
    private val schedulerProvider: IRXCommonSchedulerProvider,
    internal val iResponseListener: IResponseAllScreening
) {

    val PAGE_NUM = 1

    /**
     * This is read once at construction, so a later environment switch does not change the URL
     * this instance uses.
     */
    private val screeningBaseUrl = environmentManager.getScreeningsBaseUrl()
    private var serviceApiClient: ScreeningApiService.ScreeningApiClient =
        ScreeningApiService().getRetrofitClient(screeningBaseUrl)

     private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Returns at once, and the result arrives later through onSuccessGetScreenings or onError.
     */
    fun getAllScreenings(guid: String, pageNum: Int, requestNumOfCompletedItems: Int) {

        val headers = environmentManager.authHeaders as HashMap<String, String>

        // The position of subscribeOn in the chain has no effect, so the request still runs on io
        // and the callbacks still land on ui.
        disposable.add(
            serviceApiClient.getAllScreening(
                headers,
                GetScreeningRequestBody(guid, pageNum, requestNumOfCompletedItems)
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { screeningDataResponse: ScreeningDataResponse ->

                        if (screeningDataResponse.status.equals("success", ignoreCase = true)) {
                            // onSuccess return the response of the endpoint
                            iResponseListener.onSuccessGetScreenings(screeningDataResponse)
                        }

                    },
                    { t: Throwable ->
                        iResponseListener.onError(t)
                    }
                )


        )
    }

    /**
     * The single item is sent as a one-element list because the endpoint takes an array. isEditing
     * only chooses the success callback: true calls onSuccessEditScreening and false calls
     * onSuccessAddScreening. The request itself is the same either way.
     */
    fun addScreeningDataToPapix(
        screeningDataItem: ScreeningDataItem,
        isEditing: Boolean
    ) {
        val headers = environmentManager.authHeaders as HashMap<String, String>
        val list = mutableListOf<ScreeningDataItem>()
        list.add(screeningDataItem)
        disposable.add(
            serviceApiClient.addScreeningData(headers, list)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { addScreeningDataResponse: UpsertScreeningsDataResponse ->

                        if (addScreeningDataResponse.status.equals("success", ignoreCase = true)) {
                            // onSuccess return the response of the endpoint
                            if (isEditing) {
                                iResponseListener.onSuccessEditScreening(addScreeningDataResponse)
                            } else {
                                iResponseListener.onSuccessAddScreening(addScreeningDataResponse)
                            }
                        }
                    },

                    { t: Throwable ->
                        iResponseListener.onError(t)
                    }
                )
        )

    }

    /**
     * Disposes pending subscriptions so no further callbacks reach the listener. Using clear
     * instead of dispose keeps the container usable, so requests made afterwards are still
     * tracked.
     */
    fun onClear() {
        disposable.clear()
    }
}

/*
 * Sends allergy data to the Papix service, either updating an existing record or creating a new
 * one, and reports the outcome to an IResponsePapixService listener. Both methods build a header
 * map from the EnvironmentManager and set a form-urlencoded Content-Type in it. They then
 * subscribe on the io scheduler and deliver results on the ui scheduler. Update success goes to
 * onSuccess, create success goes to onCreatePapixDataSuccess, and failures from either request go
 * to the shared onError. Subscriptions accumulate in one CompositeDisposable.
 */
package com.beltenex.wbmdallergytracker.repository

import com.beltenex.wbmdallergytracker.model.request.papix.AllergyPapixCreateDataRequest
import com.beltenex.wbmdallergytracker.model.request.papix.AllergyPapixUpdateDataRequest
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixCreateDataResponse
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixUpdateDataResponse
import com.beltenex.wbmdallergytracker.network.PapixRetrofitService
import com.beltenex.wbmdallergytracker.testutl.IRXSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import beltenex.com.environmentswitcher.EnvironmentManager

class AllergyPapixRepository(
        private val iResponseListener: IResponsePapixService,
        private val client: PapixRetrofitService.PapixRetrofitClient,
        private val schedulerProvider: IRXSchedulerProvider,
        private val environmentManager: EnvironmentManager
) {

    private val disposable = CompositeDisposable()

    fun sendPapixDataUpdate(dataRequest: AllergyPapixUpdateDataRequest, passedAuthToken: String?) {
        // The returned map is written to directly, so it must be mutable; any Content-Type value
        // it already holds is overwritten.
        val map = environmentManager.gethAuthHeadersTerinary()
        map["Content-Type"] = "application/x-www-form-urlencoded"
        disposable.add(
                client.saveAllergyPapixData(map, dataRequest, passedAuthToken)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ response: AllergyPapixUpdateDataResponse ->
                            iResponseListener.onSuccess(response)
                        }, { throwable: Throwable ->
                            iResponseListener.onError(throwable)
                        })
        )
    }

    fun addPapixData(dataRequest: AllergyPapixCreateDataRequest, passedAuthToken: String?) {
        // The header setup is the same as in sendPapixDataUpdate; only the client call and the
        // success callback differ.
        val map = environmentManager.gethAuthHeadersTerinary()
        map["Content-Type"] = "application/x-www-form-urlencoded"
        disposable.add(
                client.addAllergyPapixData(map, dataRequest, passedAuthToken)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ response: AllergyPapixCreateDataResponse ->
                            iResponseListener.onCreatePapixDataSuccess(response)
                        }, { throwable: Throwable ->
                            iResponseListener.onError(throwable)
                        })
        )
    }
}

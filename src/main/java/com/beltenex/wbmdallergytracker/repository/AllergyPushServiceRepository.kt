/*
 * Sends a push-service request and reports the response or error to an IResponseAllergyPushService
 * listener. Headers come from the EnvironmentManager unchanged, with no Content-Type added. The
 * call runs on the io scheduler, and its callbacks run on the ui scheduler. The subscription is
 * kept in a CompositeDisposable, which onClear empties.
 */
package com.beltenex.wbmdallergytracker.repository

import com.beltenex.wbmdallergytracker.model.request.push.AllergyPushServiceRequest
import com.beltenex.wbmdallergytracker.model.response.push.AllergyPushServiceResponse
import com.beltenex.wbmdallergytracker.network.AllergyPushService
import com.beltenex.wbmdallergytracker.testutl.IRXSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import beltenex.com.environmentswitcher.EnvironmentManager

class AllergyPushServiceRepository(
        private val iResponseListener: IResponseAllergyPushService,
        private val client: AllergyPushService.PushRetrofitClient,
        private val schedulerProvider: IRXSchedulerProvider,
        private val environmentManager: EnvironmentManager
) {

    private val disposable = CompositeDisposable()

    fun sendPushRequest(dataRequest: AllergyPushServiceRequest, passedAuthToken: String?) {
        // This map is passed on as returned, together with the nullable token.
        val map = environmentManager.gethAuthHeadersTerinary()
        disposable.add(
                client.sendPushRequest(map, dataRequest, passedAuthToken)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ response: AllergyPushServiceResponse ->
                            iResponseListener.onSuccess(response)
                        }, { throwable: Throwable ->
                            iResponseListener.onError(throwable)
                        })
        )
    }

    /**
     * Cancels pending requests so the listener gets no further callbacks; the repository stays
     * usable for later sends.
     */
    fun onClear() {
        disposable.clear()
    }
}

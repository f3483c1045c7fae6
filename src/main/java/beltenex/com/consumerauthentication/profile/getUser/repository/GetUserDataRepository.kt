/*
 * Fetches user data through an Rx call and forwards the result or error to an IResponseGetUserData
 * listener. The request runs on the provider's io scheduler and the callbacks on its ui scheduler.
 * Each subscription is held in a CompositeDisposable so that clear() can cancel pending requests.
 */
package beltenex.com.consumerauthentication.profile.getUser.repository

import com.welrafen.wbmdcommons.utils.IRXCommonSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import beltenex.com.consumerauthentication.profile.ApiGetPersonDataService
import beltenex.com.consumerauthentication.profile.getUser.listener.IResponseGetUserData

class GetUserDataRepository (
    private val iResponseListener: IResponseGetUserData,
    private val client: ApiGetPersonDataService.RetrofitUserDataClient,
    private val schedulerProvider: IRXCommonSchedulerProvider
) {
    private val disposable: CompositeDisposable = CompositeDisposable()

    fun getUserData(headers: MutableMap<String, String>) {
        disposable.add(client.getUserData(headers)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                iResponseListener.onSuccess(it)
            }, {
                iResponseListener.onError(it)
            }))
    }

    /**
     * After clear() the container stays usable, so getUserData can be called again.
     */
    fun clear(){
        disposable.clear()
    }

}

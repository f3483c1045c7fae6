/*
 * Sends a profile-photo update request with the environment's secondary auth headers plus a JSON
 * Accept header, and reports success or error to the listener given at construction. The request
 * is subscribed on the io scheduler and observed on the ui scheduler. Subscriptions are collected
 * so that clear() cancels pending requests while leaving the repository usable for later calls.
 */
package beltenex.com.consumerauthentication.profile.photo.network

import com.welrafen.wbmdcommons.utils.IRXCommonSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import beltenex.com.consumerauthentication.profile.ApiProfileUpdateImageService
import beltenex.com.consumerauthentication.profile.photo.listener.IUserUpdatePhotoListener
import beltenex.com.consumerauthentication.profile.photo.model.ProfileUpdatePhotoRequest
import beltenex.com.environmentswitcher.EnvironmentManager

class ProfileUpdateImageRepository(
    private val environmentManager: EnvironmentManager,
    private val iResponseListener: IUserUpdatePhotoListener,
    private val client: ApiProfileUpdateImageService.ApiProfileUpdateImageClient,
    private val schedulerProvider: IRXCommonSchedulerProvider,
) {
    private val disposable = CompositeDisposable()

    fun updateUserProfileImage(request: ProfileUpdatePhotoRequest) {
        // apply adds the Accept entry to the map that authHeadersSecondary returns. If that
        // property is null, the !! throws NullPointerException before any request is built.
        val header = environmentManager.authHeadersSecondary!!.apply {
            put("Accept", "application/json")
        }
        val observable = client.updateProfilePhoto(
            header as HashMap<String, String>,
            request
        ).observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io())
        // Keeping the subscription in the container is what lets clear() cancel it and drop its
        // callbacks.
        disposable.add(
            observable.subscribe({
                iResponseListener.onSuccess(it)
            }, {
                iResponseListener.onError(it)
            })
        )
    }

    fun clear() {
        disposable.clear()
    }
}

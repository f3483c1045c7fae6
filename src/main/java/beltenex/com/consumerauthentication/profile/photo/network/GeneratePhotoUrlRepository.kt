/*
 * Uploads raw photo bytes as a multipart form, with a bearer token and a JSON Accept header, and
 * passes the single result or error to the listener given at construction. The network call is
 * subscribed on the io scheduler and observed on the ui scheduler, so listener callbacks arrive on
 * the ui side. Every subscription goes into one shared CompositeDisposable. Calling clear()
 * cancels uploads still in flight and drops their callbacks, and the repository can still start
 * new uploads afterwards.
 */
package beltenex.com.consumerauthentication.profile.photo.network

import com.welrafen.wbmdcommons.utils.IRXCommonSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import beltenex.com.consumerauthentication.profile.ApiGenerateImageUrlService
import beltenex.com.consumerauthentication.profile.photo.listener.IGeneratePhotoURLListener
import beltenex.com.consumerauthentication.profile.photo.model.UploadUserPhotoRequest
import beltenex.com.environmentswitcher.EnvironmentManager

class GeneratePhotoUrlRepository(
    private val environmentManager: EnvironmentManager,
    private val iResponseListener: IGeneratePhotoURLListener,
    private val client: ApiGenerateImageUrlService.UploadImageUrlInterface,
    private val schedulerProvider: IRXCommonSchedulerProvider,
) {
    private val disposable = CompositeDisposable()

    fun uploadUserPhoto(uploadRequest: UploadUserPhotoRequest, byteArray: ByteArray) {
        val header = hashMapOf<String, String>().apply {
            put("Accept", "application/json")
            put("Authorization", "Bearer ${uploadRequest.token}")
        }
        // The bytes are sent unchanged under the wildcard image type, with no format check, even
        // though the part's file name ends in .jpg.
        val requestFile = byteArray.toRequestBody("image/*".toMediaTypeOrNull())
        // The field name "photoFile" and a file name built from the current epoch milliseconds
        // plus ".jpg" make up the form part, so two uploads in the same millisecond share a name.
        val imagePart = MultipartBody.Part.createFormData(
            "photoFile",
            "${System.currentTimeMillis()}.jpg",
            requestFile,
        )
        // userID fills both the path segment and a separate parameter.
        val observable = client.uploadUserPhotoMap(
            photoFile = imagePart,
            userIdPath = uploadRequest.userID,
            personID = uploadRequest.personID,
            pictureName = uploadRequest.filename,
            headerMap = header,
            userID = uploadRequest.userID
        ).observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io())
        // Keeping the subscription here is what lets clear() cancel it.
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

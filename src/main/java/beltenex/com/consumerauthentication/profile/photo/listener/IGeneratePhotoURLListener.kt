/*
 * Callback contract that delivers either a parsed photo-creation response or the error that ended
 * the request.
 */
package beltenex.com.consumerauthentication.profile.photo.listener

import beltenex.com.consumerauthentication.profile.photo.model.CreateProfilePhotoResponse

interface IGeneratePhotoURLListener {
    fun onSuccess(response: CreateProfilePhotoResponse)
    fun onError(response: Throwable)
}

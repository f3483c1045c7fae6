/*
 * Callback contract for a profile photo update that receives either the parsed reply or the thrown
 * error.
 */
package beltenex.com.consumerauthentication.profile.photo.listener

import beltenex.com.consumerauthentication.profile.photo.model.ProfileUpdatePhotoResponse

interface IUserUpdatePhotoListener {

    fun onSuccess(response: ProfileUpdatePhotoResponse)
    fun onError(response: Throwable)

    }

/*
 * Callbacks through which GetUserDataRepository delivers the fetched user data or the error.
 */
package beltenex.com.consumerauthentication.profile.getUser.listener

import beltenex.com.consumerauthentication.profile.getUser.response.GetUserDataResponse

interface IResponseGetUserData {
    fun onError(t: Throwable)
    fun onSuccess(data: GetUserDataResponse)
}

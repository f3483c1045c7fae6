/*
 * Callbacks reporting a profile update's success, or its failure with an optional cause.
 */
package beltenex.com.consumerauthentication.profile

interface IProfileUpdateListener {

    fun onProfileUpdateSuccess()
    fun onProfileUpdateFailure(throwable: Throwable?)

}

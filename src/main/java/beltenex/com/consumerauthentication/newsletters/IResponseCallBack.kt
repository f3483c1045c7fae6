/*
 * Generic asynchronous result contract; onSuccess may be called with no argument, since its result
 * defaults to null.
 */
package beltenex.com.consumerauthentication.newsletters

interface IResponseCallBack<T> {
    fun onSuccess(result: T? = null)
    fun onFailure(throwable: Throwable)
}

/*
 * Makes three Retrofit calls to the newsletter subscription endpoints and keeps a locally saved
 * list of subscribed newsletter ids in step with them. Each call builds a new client from a base
 * URL and headers taken from the environment manager, then enqueues the request asynchronously.
 * Fetching the user's subscriptions rewrites the cached ids. Removing a subscription updates the
 * cache for the removed id when a response arrives. Updating a subscription reports only through
 * its callback and leaves the cache alone.
 */
package beltenex.com.consumerauthentication.newsletters

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import beltenex.com.consumerauthentication.newsletters.service.registered.EditUserNewsLetterSubsService
import beltenex.com.consumerauthentication.newsletters.service.registered.GetUserNewsLetterSubsRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.GetUserNewsLetterSubsResponse
import beltenex.com.consumerauthentication.newsletters.service.registered.NewsLetterSubscriptionRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.UpdateSubscribeNewsletterResponse
import beltenex.com.consumerauthentication.newsletters.service.registered.UpdateUserSubscribtionRequest
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager

object NewsLetterService {


    fun getAllUserSubscriptions(context: Context, callBack : IResponseCallBack<GetUserNewsLetterSubsResponse>?){
        // Sends the user id saved on the device. The body arrives as raw JSON and is parsed by
        // hand below.
        val service = EditUserNewsLetterSubsService(EnvironmentManager.getInstance(context).userNewsletterSubscribeBaseUrl)
                .client.getUserSubscriptions((EnvironmentManager.getInstance(context).authHeaders),
                GetUserNewsLetterSubsRequest(SavedDataHandler.getSavedUserId(context)))
        // If the client returns no call, the safe call skips the request and the callback is never
        // invoked.
        service?.enqueue(object :Callback<JsonElement>{
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
               callBack?.onFailure(t)
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
               if(response.isSuccessful){
                   try {
                       // Turns the JSON element back into text and parses it with Gson. Any
                       // exception here is reported through onFailure, including one from a body
                       // that parses to nothing.
                       val resp = Gson().fromJson(response.body().toString(), GetUserNewsLetterSubsResponse::class.java)
                       // An empty list leaves previously cached ids in place, but success is still
                       // reported.
                       if(resp.userSyncSubscription.isNotEmpty()){
                           // cache the ids of the newsletters the user is actively subscribed to
                           val nlIds : ArrayList<String> = arrayListOf()
                           resp.userSyncSubscription.forEach {
                               // Only entries with a non-empty message id and status "1" are kept.
                               // For example, statuses "1", "0", "1" give two cached ids.
                               if(it.messageId.isNotEmpty() && it.status == "1"){
                                   nlIds.add(it.messageId)
                               }
                           }
                           SavedDataHandler.cacheUserSubscribedLetterIds(context, nlIds)
                       }
                       callBack?.onSuccess(resp)
                   }catch (e:Exception){
                       callBack?.onFailure(e)
                   }
               }else{
                   // A non-2xx reply becomes a failure carrying the HTTP status message.
                   callBack?.onFailure(Throwable(response.message()))
               }
            }

        })
    }

    fun updateUserSubscription(context: Context, request: NewsLetterSubscriptionRequest, callBack : IResponseCallBack<UpdateSubscribeNewsletterResponse>){
        // Unlike the other two calls, this one uses the new-newsletter base URL and the secondary
        // auth headers.
        val service = EditUserNewsLetterSubsService(EnvironmentManager.getInstance(context).newNewsletterSubscribeBaseUrl)
                .client.updateNewsLetterSubscription((EnvironmentManager.getInstance(context).getAuthHeadersSecondary()),
                        request)
        service?.enqueue(object :Callback<UpdateSubscribeNewsletterResponse>{
            override fun onFailure(call: Call<UpdateSubscribeNewsletterResponse>, t: Throwable) {
                callBack.onFailure(t)
            }

            override fun onResponse(call: Call<UpdateSubscribeNewsletterResponse>, response: Response<UpdateSubscribeNewsletterResponse>) {
                // A successful HTTP status with an empty body falls through without invoking the
                // callback.
                if(response.isSuccessful && response.body() != null){
                   var resp = response.body()
                    if(resp != null){
                        // The let block only evaluates the status check. A stat of "success" is
                        // passed on as success, and any other value fails with the server's msg.
                        if (callBack.let { resp.stat == "success" }){
                            callBack.onSuccess(response.body())
                        }
                        else{
                            callBack.onFailure(Throwable(resp.msg))
                        }
                    }
                }else{
                    callBack.onFailure(Throwable(response.message()))
                }
            }

        })
    }

    /**
     * Has no callback, so the caller learns nothing of the outcome. Transport errors are only
     * printed.
     */
    fun removeUserSubscription(context: Context, request: UpdateUserSubscribtionRequest){
        val service = EditUserNewsLetterSubsService(EnvironmentManager.getInstance(context).userNewsletterSubscribeBaseUrl)
                .client.removeUserSubscription((EnvironmentManager.getInstance(context).authHeaders),
                        request)
        service?.enqueue(object :Callback<JsonElement>{
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                // Runs for every HTTP response, including error status codes, but not when the
                // request fails in transport.
                SavedDataHandler.updateCacheOfUserSubscribedLetterIds(context,request.nLID)
            }

        })
    }
}

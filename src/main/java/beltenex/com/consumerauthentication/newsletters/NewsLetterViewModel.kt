/*
 * Wraps three NewsLetterService calls and turns their callbacks into LiveData that the screen
 * observes. Reading the subscriptions always ends in exactly one value on lDataUserSubs, either
 * Success or Error. An update posts the server's reply to liveDSubs and posts nothing when it
 * fails. A removal posts nothing in either case. Every call passes on only the application
 * context, so the Activity handed in is not kept by the request.
 */
package beltenex.com.consumerauthentication.newsletters

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import beltenex.com.consumerauthentication.newsletters.service.registered.GetUserNewsLetterSubsResponse
import beltenex.com.consumerauthentication.newsletters.service.registered.NewsLetterSubscriptionRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.UpdateSubscribeNewsletterResponse
import beltenex.com.consumerauthentication.newsletters.service.registered.UpdateUserSubscribtionRequest

/**
 * Runs the newsletter screen's calls through NewsLetterService: lDataUserSubs gets the user's
 * subscriptions (or an error), liveDSubs each subscription the server accepted.
 */
class NewsLetterViewModel : ViewModel() {

    /**
     * Lets an observer tell a loaded list from any failure without a null check; Error carries no
     * cause.
     */
    sealed class NewsLetterSubscriptionCallback {
        data class Success(val result: GetUserNewsLetterSubsResponse) : NewsLetterSubscriptionCallback()
        object Error : NewsLetterSubscriptionCallback()
    }

    private val subscriptions = MutableLiveData<UpdateSubscribeNewsletterResponse?>()
    val liveDSubs: LiveData<UpdateSubscribeNewsletterResponse?> = subscriptions

    private val userSubscriptions = MutableLiveData<NewsLetterSubscriptionCallback>()
    val lDataUserSubs: LiveData<NewsLetterSubscriptionCallback> = userSubscriptions

    fun getAllUserSubscriptions(context: Context) {
        NewsLetterService.getAllUserSubscriptions(context.applicationContext,
            object : IResponseCallBack<GetUserNewsLetterSubsResponse> {
                override fun onSuccess(result: GetUserNewsLetterSubsResponse?) {
                    // postValue delivers on the main thread whatever thread the callback runs on;
                    // a null result is reported as Error, the same as a failure.
                    userSubscriptions.postValue(
                        if (result != null) NewsLetterSubscriptionCallback.Success(result)
                        else NewsLetterSubscriptionCallback.Error)
                }

                override fun onFailure(throwable: Throwable) {
                    userSubscriptions.postValue(NewsLetterSubscriptionCallback.Error)
                }
            })
    }

    fun updateUserSubscription(context: Context, request: NewsLetterSubscriptionRequest) {
        NewsLetterService.updateUserSubscription(context.applicationContext, request,
            object : IResponseCallBack<UpdateSubscribeNewsletterResponse> {
                override fun onSuccess(result: UpdateSubscribeNewsletterResponse?) {
                    // Posts the result as given, null included, so observers of liveDSubs must
                    // allow null.
                    subscriptions.postValue(result)
                }

                override fun onFailure(throwable: Throwable) {
                    // A failed update is only printed; liveDSubs keeps its last value and
                    // observers are not told.
                    throwable.printStackTrace()
                }
            })
    }

    fun removeUserSubscription(context: Context, request: UpdateUserSubscribtionRequest) {
        // No callback is passed, so the screen learns nothing of the outcome.
        NewsLetterService.removeUserSubscription(context.applicationContext, request)
    }
}

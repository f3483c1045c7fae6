/*
 * Fetches the top-stories feed and turns it into NewsFeedItem lists delivered through LiveData.
 * getTopNewsFeed signs each request with fresh headers, optionally adds topic, sort and row-count
 * query parameters, and cancels any request still in flight before enqueuing the new one. The
 * asynchronous callback untracks the call and parses the body with NewsTopFeedParser for the
 * "recommended" channel.
 */
package com.beltenex.android.content.service

import androidx.lifecycle.MutableLiveData
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.welrafen.wbmdnativearticleviewer.parsers.NewsTopFeedParser
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import beltenex.com.environmentswitcher.EnvironmentManager

class NewsFeedRepository(private val environmentManager: EnvironmentManager, private val serviceApiClient: NewsFeedApiService.NewsFeedRetrofitClient) {

    private val primaryTopicId = 1625
    var rowCount = 10 // Number of news items to request
    /**
     * Holds at most one call, since each new request clears the list first, so that an older
     * request can be cancelled.
     */
    private val containerActiveQueries: ArrayList<Call<ResponseBody>> = ArrayList()

    /**
     * Returns a new LiveData per call. It stays unset when the server answers with a non-success
     * status, gets the parsed list (or null if parsing fails) on success, and gets null on network
     * failure or when a newer request cancels this one.
     */
    fun getTopNewsFeed(addQuery: Boolean): MutableLiveData<List<NewsFeedItem>> {
        val newsFeedData = MutableLiveData<List<NewsFeedItem>>()
        val call: Call<ResponseBody>
        val headerMap = getHeaderMap()

        if (addQuery) {
            val queryMap = createQueryMap()
            call = serviceApiClient.getTopNews(headerMap, queryMap)
        } else {
            call = serviceApiClient.getTopNews(headerMap)
        }
        addNewCallToContainer(call)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeCallFromContainer(call)
                if (response.isSuccessful) {
                    newsFeedData.value = processResponse(response)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeCallFromContainer(call)
                newsFeedData.postValue(null)
            }

        })
        return newsFeedData
    }

    fun processResponse(response: Response<ResponseBody>): List<NewsFeedItem>? {
        // A missing body becomes an empty string, which JSONObject rejects, so the catch returns
        // null.
        val jsonStr = response.body()?.string() ?: ""
        var result: List<NewsFeedItem>? = null
        try {
            val jsonObject = JSONObject(jsonStr)
            val channelTag = "recommended"
            result = NewsTopFeedParser(jsonObject).parse(channelTag)
        } catch (e : Exception) {
            return null
        }
        return result
    }

    /**
     * rowCount is read here, so a change takes effect on the next query request; with the defaults
     * this sends topics=1625 and rows=10.
     */
    private fun createQueryMap(): HashMap<String, Any> {
        return hashMapOf(
                "topics" to primaryTopicId,
                "sort" to "publication_date DESC",
                "rows" to rowCount
        )
    }

    private fun getHeaderMap(): HashMap<String, String> {
        // The same millisecond value feeds both the hash and the timestamp header, keeping the two
        // consistent; 1234 ms is sent as "1234".
        val millis = System.currentTimeMillis()
        val hash = environmentManager.getClientSecretHashForTimestamp(millis)
        val htmlMessage = HashMap<String, String>()
        htmlMessage["Accept"] = "application/json"
        htmlMessage["enc_data"] = hash!!.trim()
        htmlMessage["timestamp"] = String.format("%s", millis)
        htmlMessage["client_id"] = environmentManager.clientId
        return htmlMessage
    }

    // Cancels any running request before tracking the new one
    private fun addNewCallToContainer(searchDrugs: Call<ResponseBody>) {
        clearCalls()
        containerActiveQueries.add(searchDrugs)
    }

    private fun clearCalls() {
        containerActiveQueries.forEach {
            it.cancel()
        }
        containerActiveQueries.clear()
    }

    private fun removeCallFromContainer(searchDrugs: Call<ResponseBody>) {
        containerActiveQueries.remove(searchDrugs)
    }
}

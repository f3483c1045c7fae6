/*
 * Fetches type-ahead search results as a cold Flow of ApiResult. Each collection emits Loading,
 * builds a Retrofit client for the environment's search link, sends the query with timestamped
 * headers and a fixed count of 40, then emits Success with the body or Error with the HTTP
 * message. Any exception thrown along the way, such as a network failure, becomes a single Error
 * through catch.
 */
package com.beltenex.android.service

import android.content.Context
import com.welrafen.wbmdtracksymptom.search.repository.ApiResult
import com.beltenex.android.model.MainSearchResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import beltenex.com.environmentswitcher.EnvironmentManager

class MainSearchApiManager(val context: Context) {
    /**
     * Created on first use, so EnvironmentManager is only obtained once a URL or header is needed.
     */
    val environmentManager: EnvironmentManager by lazy { EnvironmentManager.getInstance(context) }

    suspend fun fetchTypeAheadResults(searchText: String): Flow<ApiResult<MainSearchResponse>> {
        // Nothing runs until the flow is collected, and a new Retrofit client is built on every
        // collection.
        return flow {
            emit(ApiResult.Loading)
            val mainSearchService = SearchApiService()
            val mainSearchUrl = environmentManager.searchLink
            val searchServiceApi = mainSearchService.provideRetrofitClient(url = mainSearchUrl)
            val headers = getSearchHeaderMap()
            val response = searchServiceApi.getSearchResult(
                headerMap = headers,
                query = searchText,
                count = MAX_RESULT_COUNT,
                shouldCache = true
            )
            resolveResponse(response)
        }.catch {
            // When the exception has no message, the literal text exception is used instead.
            emit(ApiResult.Error(it.localizedMessage ?: "exception"))
        }
    }

    /**
     * A successful status with a null body counts as an error; for example, a 204 with no content
     * emits Error carrying the status message.
     */
    private suspend fun <T> FlowCollector<ApiResult<T>>.resolveResponse(response: Response<T>) {
        if (response.isSuccessful && response.body() != null) {
            emit(ApiResult.Success(response.body()!!))
        } else {
            emit(ApiResult.Error(response.message()))
        }
    }

    private fun getSearchHeaderMap(): HashMap<String, String> {
        // The hash and the timestamp header come from this one clock reading, so the two always
        // agree.
        val timestamp = System.currentTimeMillis()
        val source = environmentManager.getClientSecretHashForTimestamp(timestamp)

        val headerWithDynamicTimeStamp = hashMapOf(
            "Accept" to "application/json",
            "enc_data" to source.trim(),
            "timestamp" to "%s".format(timestamp),
            "client_id" to environmentManager.clientId
        )

        return headerWithDynamicTimeStamp
    }

    companion object {
        private const val MAX_RESULT_COUNT = 40
    }
}

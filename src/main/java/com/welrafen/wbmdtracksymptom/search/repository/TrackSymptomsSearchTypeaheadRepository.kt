/*
 * Turns one typeahead query into a cold flow of request states: each collection emits Loading,
 * makes one HTTP call with the auth headers, then emits Success with the body or Error.
 */
package com.welrafen.wbmdtracksymptom.search.repository

import com.welrafen.wbmdtracksymptom.search.model.TSSearchTypeaheadResponse
import com.welrafen.wbmdtracksymptom.search.network.TSSerachTypeAheadClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * TSSearchTypeaheadResponse Search typeahead Repository.
 */
class TrackSymptomsSearchTypeaheadRepository(
    private val httpClient: TSSerachTypeAheadClient.TSSearchTypeAheadHttpClient,
    private val environmentManager: EnvironmentManager
) : ITypeAheadSearchRepositry {
    companion object {
        const val SEARCH_COUNT = 25
    }

    override fun searchText(query: String): Flow<ApiResult<TSSearchTypeaheadResponse>> = flow {
        emit(ApiResult.Loading)
        // Any exception thrown by the call, such as a network failure, is caught by the catch
        // below and emitted as Error, using "exception" when it has no message.
        val result = httpClient.getSearchResultsTS(environmentManager.authHeaders, query, true, SEARCH_COUNT)
        resolveResponse(result)
    }.catch { cause: Throwable ->
        emit(ApiResult.Error(cause.localizedMessage ?: "exception"))
    }

    private suspend fun <T> FlowCollector<ApiResult<T>>.resolveResponse(response: Response<T>): Unit where T : Any {
        val resultVal = response.body()
        // A successful status with a null body, such as an empty 204 reply, still gives Error with
        // the status message.
        if (response.isSuccessful && resultVal != null) {
            emit(ApiResult.Success(resultVal))
        } else {
            emit(ApiResult.Error(response.message()))
        }
    }
}

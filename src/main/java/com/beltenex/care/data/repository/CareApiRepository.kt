/*
 * Wraps two search requests in flows that emit Loading, then a single Success or Error. Each flow
 * builds a Retrofit client when collected and sends the query with request headers and proximity
 * search turned on. It then passes the Response to a shared helper that maps it to a result, and
 * any exception thrown along the way also becomes an Error.
 */
package com.beltenex.care.data.repository

import android.content.Context
import com.beltenex.care.data.models.LocationSearchResponse
import com.beltenex.care.data.models.ProvidersResponse
import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.data.network.CareEnvironmentManager
import com.beltenex.care.data.network.NetworkModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class CareApiRepository(context: Context) : CareEnvironmentManager(context) {

    suspend fun fetchTypeAheadLocations(
        searchText: String
    ): Flow<ApiResult<LocationSearchResponse>> {
        // The flow is cold, so nothing is sent until it is collected, and each collection sends a
        // new request.
        return flow {
            emit(ApiResult.Loading)
            val service = NetworkModule().provideRetrofitClient(context)

            val response = service.getSearchResults(
                headers = getRequestHeaders(),
                queryText = searchText,
                proximitySearch = true,
                limit = 20
            )
            resolveResponse(response)
        }.catch {
            // Only exceptions from the block above are caught; a null message falls back to the
            // literal text.
            emit(ApiResult.Error(it.localizedMessage ?: "exception"))
        }

    }

    suspend fun fetchTypeAheadSpeciality(
        searchText: String,
        locationCoordinates: String
    ): Flow<ApiResult<ProvidersResponse>> {
        return flow {
            emit(ApiResult.Loading)
            val network = NetworkModule()
            val service = network.provideRetrofitClient(context)
            val response = service.getProvidersSearchResults(
                headers = getRequestHeaders(),
                queryText = searchText,
                proximitySearch = true,
                locationCoordinates = locationCoordinates
            )
            resolveResponse(response)
        }.catch {
            emit(ApiResult.Error(it.localizedMessage ?: "exception"))
        }
    }

    private suspend fun <T> FlowCollector<ApiResult<T>>.resolveResponse(
        response: Response<T>
    ) {
        // A 2xx reply with no body, such as a 204, still yields Error, carrying the HTTP status
        // message.
        if (response.isSuccessful && response.body() != null) {
            emit(ApiResult.Success(response.body()!!))
        } else {
            emit(ApiResult.Error(response.message()))
        }
    }
}

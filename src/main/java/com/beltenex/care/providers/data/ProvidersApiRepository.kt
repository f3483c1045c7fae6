/*
 * Wraps three provider API calls as cold flows that emit Loading first, then one Success or Error.
 * Collecting a flow builds a fresh NetworkModule and Retrofit client, sends the headers from
 * getRequestHeaders with a query map or request object, and passes the Retrofit Response to
 * resolveResponse. Any exception thrown inside a flow, such as a network failure, is caught and
 * emitted as an Error with its localized message, or "exception" when that is null.
 */
package com.beltenex.care.providers.data

import android.content.Context
import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.data.network.CareEnvironmentManager
import com.beltenex.care.data.network.NetworkModule
import com.beltenex.care.savedproviders.data.SavedProvidersRequest
import com.beltenex.care.savedproviders.data.SavedProvidersResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class ProvidersApiRepository(override val context: Context): CareEnvironmentManager(
    context
) {
    /**
     * The request is sent only when the returned flow is collected, and again on each new
     * collection.
     */
    suspend fun fetchFeaturedProviders(queryMap: Map<String, String>): Flow<ApiResult<FeaturedProviderResponse>> {
        return flow {
            emit(ApiResult.Loading)

            val networkModule = NetworkModule()
            // The second argument differs per call: 2 here and for saved providers, 3 for all
            // providers.
            val retrofitClient = networkModule.provideRetrofitClient(context, 2)
            val userProviders = retrofitClient.getFeaturedProvidersResult(getRequestHeaders(), queryMap)
            resolveResponse(this, userProviders)
        }.catch { outError ->
            emit(ApiResult.Error(outError.localizedMessage ?: "exception"))
        }
    }

    suspend fun fetchAllProviders(queryMap: Map<String, String>): Flow<ApiResult<AllProvidersResponse>> {
        return flow {
            emit(ApiResult.Loading)

            val networkModule = NetworkModule()
            val retrofitClient = networkModule.provideRetrofitClient(context, 3)
            val allProviders = retrofitClient.getALlProviders(getRequestHeaders(), queryMap)
            resolveResponse(this, allProviders)
        }.catch { outError ->
            emit(ApiResult.Error(outError.localizedMessage ?: "exception"))
        }
    }

    /**
     * Sends the request object instead of a query map.
     */
    suspend fun fetchSavedProviders(providerReviewRequest: SavedProvidersRequest): Flow<ApiResult<SavedProvidersResponse>> {
        return flow {
            emit(ApiResult.Loading)

            val networkModule = NetworkModule()
            val retrofitClient = networkModule.provideRetrofitClient(context, 2)
            val userProviders = retrofitClient.getSavedProvidersResult(getRequestHeaders(), providerReviewRequest)
            resolveResponse(this, userProviders)
        }.catch { outError ->
            emit(ApiResult.Error(outError.localizedMessage ?: "exception"))
        }
    }

    /**
     * A successful status with a null body becomes an Error, so Success never holds null; for
     * example a 404 emits Error with the HTTP status message, while a 200 with a body emits
     * Success(body).
     */
    private suspend fun <T> resolveResponse(flowCollector: FlowCollector<ApiResult<T>>, result: Response<T>) {
        if (result.isSuccessful && result.body() != null) {
            flowCollector.emit(ApiResult.Success(result.body()!!))
        } else {
            flowCollector.emit(ApiResult.Error(result.message()))
        }
    }
}

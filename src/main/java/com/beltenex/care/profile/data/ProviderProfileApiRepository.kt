/*
 * Fetches a provider profile as a cold Flow that first emits Loading, then either Success with the
 * body or Error with a message. Each collection builds a new Retrofit client, sends the request
 * headers and caller's query map, and passes the response to resolveResponse; any exception thrown
 * upstream becomes Error.
 */
package com.beltenex.care.profile.data

import android.content.Context

import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.data.network.CareEnvironmentManager
import com.beltenex.care.data.network.NetworkModule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import retrofit2.Response

class ProviderProfileApiRepository(override val context: Context) : CareEnvironmentManager(context) {

    suspend fun fetchProviderProfile(queryMap: MutableMap<String, String>):

            Flow<ApiResult<ProviderProfileResponse>> {

        return flow {
            emit(ApiResult.Loading)
            val api = NetworkModule().provideRetrofitClient(context)
            val response = api.getProviderProfile(getRequestHeaders(), queryMap)
            resolveResponse(response)
        }.catch { e ->
            @Suppress("IMPLICIT_CAST_TO_ANY") emit(ApiResult.Error(e.localizedMessage ?: "exception"))
        }
    }

    private suspend fun <T> FlowCollector<ApiResult<T>>.resolveResponse(response: Response<T>) {
        // A successful status with a null body still yields Error, carrying the HTTP status
        // message.
        if (response.isSuccessful && response.body() != null) {
            emit(ApiResult.Success(response.body()!!))
        } else {
            emit(ApiResult.Error(response.message()))
        }
    }
}

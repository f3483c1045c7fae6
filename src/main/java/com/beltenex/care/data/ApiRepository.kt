/*
 * Posts a provider review and reports progress as a cold flow of ApiResult: Loading first, then
 * Success or Error. The request headers come from the inherited CareEnvironmentManager, and each
 * collection builds its own Retrofit service.
 */
package com.beltenex.care.data

import android.content.Context

import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.data.network.CareApiService
import com.beltenex.care.data.network.CareEnvironmentManager
import com.beltenex.care.data.network.NetworkModule
import com.beltenex.care.review.data.ProviderReviewRequest
import com.beltenex.care.review.data.ReviewResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import retrofit2.Response

class ApiRepository(override val context: Context) : CareEnvironmentManager(context) {
    suspend fun saveProviderReview(reviewRequest: ProviderReviewRequest): Flow<ApiResult<ReviewResponse>> {
        // Exceptions thrown while building the client or calling the API end in an Error from
        // catch, with "exception" as the text when the throwable has no message.
        return flow {
            emit(ApiResult.Loading)
            val apiService: CareApiService = NetworkModule()
                .provideRetrofitClient(context, 2)

            val headers = getRequestHeaders()
            val response = apiService.saveReview(headers, reviewRequest)
            resolveResponse(response)
        }.catch { e ->
            emit(ApiResult.Error(e.localizedMessage ?: "exception"))
        }
    }

    private suspend fun <T> FlowCollector<ApiResult<T>>.resolveResponse(
        response: Response<T>
    ) {
        // Success needs both a 2xx status and a non-null body; otherwise the HTTP status message
        // becomes the Error text.
        if (response.isSuccessful && response.body() != null) {
            emit(ApiResult.Success(response.body()!!))
        } else {
            emit(ApiResult.Error(response.message()))
        }
    }
}

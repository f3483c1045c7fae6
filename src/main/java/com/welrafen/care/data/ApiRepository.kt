/*
 * Wraps the review submission in a cold Flow of ApiResult values. Loading is emitted first, then
 * Success with the response body or Error with the HTTP status message. Any exception thrown along
 * the way becomes an Error through catch.
 */
package com.welrafen.care.data

import android.content.Context
import com.welrafen.care.data.network.ApiResult
import com.welrafen.care.data.network.CareApiService
import com.welrafen.care.data.network.CareEnvironmentManager
import com.welrafen.care.data.network.NetworkModule
import com.welrafen.care.review.data.ProviderReviewRequest
import com.welrafen.care.review.data.ReviewResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class ApiRepository(private val context: Context)  : CareEnvironmentManager(context) {

    override fun getContext() = context

    /**
     * Nothing runs until the flow is collected, and each collection builds a new client and sends
     * the request again.
     */
    suspend fun saveProviderReview(reviewRequest: ProviderReviewRequest): Flow<ApiResult<ReviewResponse>> = flow{
        emit(ApiResult.Loading)
        val prodScircleJount: CareApiService = NetworkModule().provideRetrofitClient(getContext(), 2)
        val response: Response<ReviewResponse> = prodScircleJount.saveReview(getRequestHeaders(),
            reviewRequest)
        resolveResponse(this, response)
    }.catch { e ->
        emit(ApiResult.Error(e.localizedMessage ?: "exception"))
    }

    /**
     * A 2xx response with a null body is reported as an Error, so Success always carries a
     * non-null value.
     */
    private suspend fun <T: Any> resolveResponse(flowCollector: FlowCollector<ApiResult<T>>, response: Response<T>) {
        if (response.isSuccessful && response.body() != null) {
            flowCollector.emit(ApiResult.Success(response.body()!!))
        } else {
            flowCollector.emit(ApiResult.Error(response.message()))
        }
    }

}

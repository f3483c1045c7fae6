/*
 * Subclasses supply fetchFromRemote; asFlow makes a cold flow that calls it anew on each
 * collection and emits Loading, then exactly one final status.
 */
package com.welrafen.ads.bidders.apihandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Runs one service call as a flow: Loading, then Success with the body or Failure with the reason.
 */
abstract class ApiRequestExecutor<T> {

    abstract suspend fun fetchFromRemote(): Response<T>

    fun asFlow(): Flow<ApiRequestStatus<T>> = flow {
        emit(ApiRequestStatus.Loading)
        val status = try {
            val response = fetchFromRemote()
            val body = response.body()
            // A 2xx with no body fails too, e.g. an empty 204 gives "HTTP 204" and the message.
            if (response.isSuccessful && body != null) {
                ApiRequestStatus.Success(body)
            } else {
                ApiRequestStatus.Failure("HTTP ${response.code()} ${response.message()}")
            }
        } catch (e: Exception) {
            ApiRequestStatus.Failure(e.message ?: e.toString())
        }
        emit(status)
    }
}

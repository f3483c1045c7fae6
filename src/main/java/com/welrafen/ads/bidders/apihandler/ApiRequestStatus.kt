/*
 * Loading and Failure use Nothing as their type, so one instance fits an ApiRequestStatus of any
 * T.
 */
package com.welrafen.ads.bidders.apihandler

/**
 * The state of one service call.
 */
sealed class ApiRequestStatus<out T> {
    data class Success<out T>(val value: T) : ApiRequestStatus<T>()
    data class Failure(val errorMessage: String) : ApiRequestStatus<Nothing>()
    object Loading : ApiRequestStatus<Nothing>()
}

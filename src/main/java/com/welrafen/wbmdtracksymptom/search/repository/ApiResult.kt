package com.welrafen.wbmdtracksymptom.search.repository

/**
 * States of an API request: idle, loading, success with data or error with a message.
 */
sealed class ApiResult<out T> (val data: T?, val networkError: String?) {

    /**
     * IDLE and Loading carry neither data nor an error message.
     */
    object IDLE: ApiResult<Nothing>(null, null)

    /**
     * Success always holds non-null data when built from resolveResponse.
     */
    data class Success<out R>(private val _data: R) : ApiResult<R>(_data, null)

    data class Error(private val error: String) : ApiResult<Nothing>(null, error)

    object Loading : ApiResult<Nothing>(null, null)

}

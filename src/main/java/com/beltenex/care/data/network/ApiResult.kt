/*
 * Holds a call's outcome: Success exposes its data, Error a message with null data, Loading
 * neither.
 */
package com.beltenex.care.data.network

sealed class ApiResult<out T>(val data: T? = null, val networkError: String? = null) {

    data class Success<out T>(private val _data: T) : ApiResult<T>(data = _data)

    data class Error(private val error: String) : ApiResult<Nothing>( data = null, networkError = error)

    object Loading : ApiResult<Nothing>()
}

/*
 * An OkHttp interceptor that checks connectivity before each request and, when the device is
 * offline, throws NoConnectivityException instead of sending the request.
 */
package com.welrafen.wbmdcommons.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor (private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if(!ConnectivityUtils.isConnected(context)){
            throw NoConnectivityException("No Network")
        }
        return chain.proceed(chain.request())
    }
}

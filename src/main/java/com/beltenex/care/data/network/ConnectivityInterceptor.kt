/*
 * Fails each request before it is sent when isOnline reports no network, throwing
 * NoConnectivityException; otherwise passes it on unchanged.
 */
package com.beltenex.care.data.network

import android.content.Context

import com.beltenex.care.util.isOnline
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isOnline(context)){
            throw NoConnectivityException("No Network")
        }

        return chain.proceed(chain.request())
    }
}

package com.beltenex.wbmdallergytracker.network

import android.content.Context

import com.welrafen.wbmdcommons.network.ConnectivityUtils
import com.welrafen.wbmdcommons.network.NoConnectivityException

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails every request with a NoConnectivityException when the device has no network
 * connection, so callers can show a no connectivity message to the user in the UI.
 */
class ConnectivityInterceptor(private val context: Context) : Interceptor {
    /**
     * Kotlin has no checked exceptions, so this declares IOException for Java callers to match
     * Interceptor.intercept.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Checked on every request, so a connection lost between calls is caught on the next one.
        if (!ConnectivityUtils.isConnected(context)) {
            throw NoConnectivityException("No Network")
        }

        // The request is passed on unchanged.
        return chain.proceed(chain.request())
    }

}

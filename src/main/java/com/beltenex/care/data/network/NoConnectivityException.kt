/*
 * An IOException reporting no network; getLocalizedMessage returns the given message.
 */
package com.beltenex.care.data.network

import java.io.IOException

class NoConnectivityException(private val errorMessage:String) : IOException() {
    override fun getLocalizedMessage(): String {
        return errorMessage
    }
}

/*
 * An IOException whose localized message is the string passed to its constructor.
 */
package com.welrafen.wbmdcommons.network

import java.io.IOException

class NoConnectivityException(private val errorMessage: String) : IOException() {

    override fun getLocalizedMessage(): String = errorMessage
}

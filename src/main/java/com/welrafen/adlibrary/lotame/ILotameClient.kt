/*
 * Contract for fetching audience info as a string, possibly throwing IOException.
 */
package com.welrafen.adlibrary.lotame

import java.io.IOException

interface ILotameClient {
    @Throws(IOException::class)
    fun getAudienceInfo(): String
}

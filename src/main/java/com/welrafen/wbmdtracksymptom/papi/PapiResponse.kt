/*
 * Holds a status code, an untyped data payload and a status string.
 */
package com.welrafen.wbmdtracksymptom.papi

data class PapiResponse(
    var code: Int,
    var data: Any,
    var status: String
)

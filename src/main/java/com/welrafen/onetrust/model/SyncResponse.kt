package com.welrafen.onetrust.model

/**
 * What starting the consent SDK reported.
 */
data class SyncResponse(val responseMessage: String)

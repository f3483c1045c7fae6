package com.welrafen.wbmdtracksymptom.callbacks

/**
 * Receives an untyped result on success, or the error on failure.
 */
interface IPapiCompletionListener {
    fun onComplete(jsonArray: Any)
    fun onError(e: Throwable)
}

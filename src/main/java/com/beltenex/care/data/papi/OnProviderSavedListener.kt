/*
 * Callback contract reporting whether a saved item was stored, removed or failed.
 */
package com.beltenex.care.data.papi

interface OnProviderSavedListener {
    fun onSaved(result: Long, message: String?)
    fun onRemoved(result: Int, message: String?)
    fun onError(result: Long, error: String?)
}

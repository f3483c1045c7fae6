/*
 * OneTrustManager calls this only when a stored choice actually changes.
 */
package com.welrafen.onetrust.listener

/**
 * Told when the consent for a category (group id such as "C0002") changes.
 */
interface OneTrustConsentListener {
    fun onConsentChange(status: Boolean, categoryId: String)
}

/*
 * Closed set of provider-card events; each subclass carries only what its handler needs: a phone
 * number, a URL, or the provider itself.
 */
package com.beltenex.care.util

import com.beltenex.care.providers.data.ProviderDetails

sealed class ProviderCardActions : ActionEvents() {
    data class LoadDialer(val contactNo: String) : ProviderCardActions()
    data class LoadWebView(val url: String) : ProviderCardActions()
    data class OnCardClicked(val provider: ProviderDetails) : ProviderCardActions()
    data class LoadWriteReview(val provider: ProviderDetails) : ProviderCardActions()
}

/*
 * Saved-provider events; deletion is the only one, and it carries the ProviderDetails to remove.
 */
package com.beltenex.care.util

import com.beltenex.care.providers.data.ProviderDetails

sealed class SavedProvidersActions : ActionEvents() {
    data class OnDelete(val provider: ProviderDetails) : SavedProvidersActions()
}

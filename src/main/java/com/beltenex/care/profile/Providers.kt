/*
 * Carries a loading flag, fetched provider details and an optional error message.
 */
package com.beltenex.care.profile

import com.beltenex.care.providers.data.ProviderDetails
import java.util.ArrayList

data class Providers(
    val loading: Boolean,
    val success: ArrayList<ProviderDetails>,
    val error: String?
)

/*
 * Pairs a ProviderDetails record with a saved flag that defaults to false.
 */
package com.beltenex.care.profile

import com.beltenex.care.providers.data.ProviderDetails

data class ProfileData(
    val isSaved: Boolean = false,
    val provider: ProviderDetails
)

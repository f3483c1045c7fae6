/*
 * Provider list screen state: results, insurance options, total count, location and specialty
 * text, plus a flag that marks a load-more update.
 */
package com.beltenex.care.providers.data

data class UIProviderItem(
    val isLoadMore: Boolean = false,
    val allResultList: ArrayList<ProviderDetails>,
    val insuranceList: List<InsuranceData>,
    val totalResult: Int = 0,
    val locationString: String = "",
    val specialty: String = ""
)

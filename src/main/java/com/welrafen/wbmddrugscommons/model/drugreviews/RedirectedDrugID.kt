/*
 * Holds a drug record read by Gson and joins its primary and redirected ids into one string with "
 * OR " between them.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName
import com.welrafen.wbmddrugscommons.util.DrugUtil

data class RedirectedDrugID(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("redirecteddrugid_mvs")
    val redirectedDrugIdMvs: List<String> = emptyList<String>()
) {
    /**
     * Built again on every read. If the extracted primary is "X" and the list is [a, a, b], the
     * result is "X OR a OR b".
     */
    val redirectedDrugIds: String
        get() = mutableListOf<String>().apply {
            // Add primary + any secondary drug ids that were redirected to it
            DrugUtil.extractIdAfterPrefix(id).takeIf { idAfter -> idAfter.isNotEmpty() }?.let {
                add(it)
            }
            // distinct removes repeats only within this list, so a secondary equal to the primary
            // still appears twice.
            addAll(redirectedDrugIdMvs.distinct())
        }.joinToString(separator = " OR ")
}

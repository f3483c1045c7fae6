/*
 * Gson model of a provider search response that merges lookup groups and doctors into one ordered
 * map.
 */
package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName

data class ProvidersResponse(
    @SerializedName("lookup")
    var lookup: Lookup? = Lookup(),
    @SerializedName("query")
    var query: Query? = Query(),
    @SerializedName("providers")
    var providers: Providers? = Providers(),
) {
    /**
     * Lookup groups go in first, then non-empty docs under "doctors"; a re-put keeps that key's
     * original position in the LinkedHashMap.
     */
    fun getProvidersList(): LinkedHashMap<String, List<SpecialtyDoctor>> {
        val providersList = LinkedHashMap<String, List<SpecialtyDoctor>>()

        lookup?.getSortedFilteredDocs()?.let {
            providersList.putAll(it)
        }

        providers?.let {
            if (!it.docs.isNullOrEmpty()) {
                providersList[SearchType.DOCTOR.category] = it.docs
            }
        }

        return providersList
    }
}

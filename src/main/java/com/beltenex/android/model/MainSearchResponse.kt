/*
 * Models a search response of code, data and ver, and flattens its drug, CMS and lookup sections
 * into SearchResponse lists keyed by category. The extension reads each optional section in turn
 * and copies doc fields into new SearchResponse objects, each tagged with a search type code. It
 * stores the results under "drugs", "news" or "conditions". A null section, or one that yields no
 * items, leaves its key out of the returned map.
 */
package com.beltenex.android.model

import com.google.gson.annotations.SerializedName

data class MainSearchResponse(
        @SerializedName("code")
        var code: Int? = null,
        @SerializedName("data")
        var data: Data? = Data(),
        @SerializedName("ver")
        var ver: Int? = null
)

/**
 * Builds a new HashMap on each call; callers must handle missing keys rather than expect empty
 * lists.
 */
fun MainSearchResponse.getCommonSearchResponseList(): Map<String, List<SearchResponse>> {

    val commonSearchResponseMap = HashMap<String, List<SearchResponse>>()

    data?.drug?.let {
        if (it.docs.isNotEmpty()) {
            val drugList: MutableList<SearchResponse> = mutableListOf()

            for (docs in it.docs) {
                val drug = SearchResponse()
                // search type code for drug results
                drug.searchType = 1013
                drug.monoId = docs.monoIdS
                drug.id = docs.drugIdS
                drug.title = docs.title
                drug.description = docs.description
                drug.setIsTop(docs.istopS)
                drug.url = docs.urlS
                drug.statusCode = docs.statusCodeS
                // A missing score becomes 0.0, so that item ranks below any positive score in the
                // sort below.
                drug.score = docs.score?.toDouble() ?: 0.0
                drugList.add(drug)
            }
            if (drugList.isNotEmpty()) {
                // Only drugs are sorted, highest score first; the sort is stable, so equal scores
                // keep source order, and news and conditions keep their source order.
                commonSearchResponseMap["drugs"] = drugList.sortedByDescending { it.score }
            }
        }
    }

    data?.cms?.let {
        if (it.docs.isNotEmpty()) {
            val cmsList: MutableList<SearchResponse> = mutableListOf()

            for (docs in it.docs) {
                val cms = SearchResponse()
                // search type code for news/CMS results
                cms.searchType = 1014
                cms.id = docs.id
                cms.title = docs.title
                cms.description = docs.description
                cms.assetType = docs.assetType
                cms.channelId = docs.channel
                cms.contentType = docs.contentType
                cms.score = docs.score?.toDouble() ?: 0.0
                cmsList.add(cms)
            }
            commonSearchResponseMap["news"] = cmsList
        }
    }

    data?.lookup?.let {
        if (it.docs.isNotEmpty()) {
            val conditionList: MutableList<SearchResponse> = mutableListOf()

            for (docs in it.docs) {
                // A doc without a chronic condition ID is skipped because that ID becomes the
                // result id; for example, three docs with one lacking it give two conditions.
                if (docs.conditionChronicIDS.isEmpty())
                    continue

                val condition = SearchResponse()
                // search type code for condition results
                condition.searchType = 1012
                // Only the first ID in each list is used, and any further IDs are dropped.
                condition.id = docs.conditionChronicIDS[0]
                if (docs.conditionIDS.isNotEmpty())
                    condition.conditionId = docs.conditionIDS[0]
                condition.title = docs.name
                condition.score = docs.score?.toDouble() ?: 0.0
                conditionList.add(condition)
            }

            if (conditionList.isNotEmpty()) {
                // Stored only if at least one doc passed the filter, so a lookup whose docs are
                // all skipped adds no key.
                commonSearchResponseMap["conditions"] = conditionList
            }
        }
    }

    return commonSearchResponseMap
}

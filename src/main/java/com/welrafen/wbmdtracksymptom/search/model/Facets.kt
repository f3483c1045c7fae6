/*
 * Groups the five facet sections of a symptom search result. Each maps to an empty class, so only
 * their presence survives parsing.
 */
package com.welrafen.wbmdtracksymptom.search.model

import com.google.gson.annotations.SerializedName

data class Facets(
    @SerializedName("facet_fields")
    var facetFields: FacetFields,
    @SerializedName("facet_heatmaps")
    var facetHeatmaps: FacetHeatmaps,
    @SerializedName("facet_intervals")
    var facetIntervals: FacetIntervals,
    @SerializedName("facet_queries")
    var facetQueries: FacetQueries,
    @SerializedName("facet_ranges")
    var facetRanges: FacetRanges
)

/*
 * Groups the five facet objects, each matched by Gson to its snake_case key. Gson sets fields
 * reflectively, so a missing key leaves null in spite of the non-null types.
 */
package com.welrafen.wbmddrugscommons.model.response

import com.google.gson.annotations.SerializedName

data class Facets(
        @SerializedName("facet_fields")
        val facetFields: FacetFields,
        @SerializedName("facet_heatmaps")
        val facetHeatmaps: FacetHeatmaps,
        @SerializedName("facet_intervals")
        val facetIntervals: FacetIntervals,
        @SerializedName("facet_queries")
        val facetQueries: FacetQueries,
        @SerializedName("facet_ranges")
        val facetRanges: FacetRanges
)

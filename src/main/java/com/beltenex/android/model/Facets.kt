/*
 * Groups the five facet sections of a search response for Gson, each read from its snake_case JSON
 * key. Only facet_fields carries data; every section is nullable, so readers must check it before
 * use.
 */
package com.beltenex.android.model

import com.google.gson.annotations.SerializedName

data class Facets(
        @SerializedName("facet_queries")
        var facetQueries: FacetQueries? = FacetQueries(),
        @SerializedName("facet_fields")
        var facetFields: FacetFields? = FacetFields(),
        @SerializedName("facet_ranges")
        var facetRanges: FacetRanges? = FacetRanges(),
        @SerializedName("facet_intervals")
        var facetIntervals: FacetIntervals? = FacetIntervals(),
        @SerializedName("facet_heatmaps")
        var facetHeatmaps: FacetHeatmaps? = FacetHeatmaps()
)

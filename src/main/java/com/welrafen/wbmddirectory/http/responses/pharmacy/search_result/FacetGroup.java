/*
 * Gson model that groups pharmacy facet values under one numeric "Type". The type reads 0 and the
 * list stays null, not empty, when their keys are absent.
 */
package com.welrafen.wbmddirectory.http.responses.pharmacy.search_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The facets of one filter type of a search.
 */
public class FacetGroup {

    @SerializedName("Type")
    @Expose
    private int type;
    @SerializedName("Facets")
    @Expose
    private List<Facet> facets;

    public int getType() {
        return type;
    }

    public List<Facet> getFacets() {
        return facets;
    }
}

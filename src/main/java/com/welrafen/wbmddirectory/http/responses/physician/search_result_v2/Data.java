/*
 * Holds the top level of a search-result payload as Gson maps it from JSON: a result count, the
 * list of Response entries, the echoed query in Querydata, facet data and pagination. Gson fills
 * the fields by their serialized keys, and the accessors only let callers read or replace them.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Boxed, so a missing key leaves null rather than 0.
     */
    @SerializedName("numofsearchresults")
    @Expose
    private Integer numofsearchresults;
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("querydata")
    @Expose
    private Querydata querydata;
    @SerializedName("facet")
    @Expose
    private Facet facet;
    /**
     * Unlike the other keys here, this one is capitalized; the annotation must keep that exact
     * spelling or the field stays null.
     */
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public Integer getNumofsearchresults() {
        return numofsearchresults;
    }

    public void setNumofsearchresults(Integer numofsearchresults) {
        this.numofsearchresults = numofsearchresults;
    }

    public List<Response> getResponse() {
        return response;
    }

    public void setResponses(List<Response> response) {
        this.response = response;
    }

    public Querydata getQuerydata() {
        return querydata;
    }

    public void setQuerydata(Querydata querydata) {
        this.querydata = querydata;
    }

    public Facet getFacet() {
        return facet;
    }

    public void setFacet(Facet facet) {
        this.facet = facet;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}

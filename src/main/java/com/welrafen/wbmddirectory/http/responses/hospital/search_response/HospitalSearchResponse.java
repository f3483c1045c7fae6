/*
 * Gson model of one page of hospital search results: the hospitals on the page, facet groups for
 * filtering, pagination and the query data. Pagination is nested here and is also imported by
 * PharmacySearchResponse, so any change to it affects both searches.
 */
package com.welrafen.wbmddirectory.http.responses.hospital.search_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a hospital search.
 */
public class HospitalSearchResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Hospitals")
        @Expose
        private List<Hospital> hospitals;
        @SerializedName("FacetGroups")
        @Expose
        private List<FacetGroup> facetGroups;
        @SerializedName("Pagination")
        @Expose
        private Pagination pagination;
        @SerializedName("QueryData")
        @Expose
        private QueryData queryData;

        /**
         * Null, not empty, when the "Hospitals" key is missing.
         */
        public List<Hospital> getHospitals() {
            return hospitals;
        }

        public List<FacetGroup> getFacetGroups() {
            return facetGroups;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public QueryData getQueryData() {
            return queryData;
        }
    }

    /**
     * Both fields are ints and read 0 when their keys are missing, which a caller cannot tell
     * apart from a real 0.
     */
    public static class Pagination {
        @SerializedName("PageNumber")
        @Expose
        private int pageNumber;
        @SerializedName("TotalResultsCount")
        @Expose
        private int totalResultsCount;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalResultsCount() {
            return totalResultsCount;
        }
    }
}

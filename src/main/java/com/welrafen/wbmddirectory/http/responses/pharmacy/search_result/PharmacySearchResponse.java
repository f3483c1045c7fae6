/*
 * Gson model of one page of pharmacy search results: the pharmacies, their facet groups,
 * pagination and query data. Pagination is the class nested in HospitalSearchResponse, so both
 * searches read PageNumber and TotalResultsCount the same way. Every list stays null rather than
 * empty when its key is missing.
 */
package com.welrafen.wbmddirectory.http.responses.pharmacy.search_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.HospitalSearchResponse.Pagination;

import java.util.List;

/**
 * One page of a pharmacy search.
 */
public class PharmacySearchResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Pharmacies")
        @Expose
        private List<Pharmacy> pharmacies;
        @SerializedName("FacetGroups")
        @Expose
        private List<FacetGroup> facetGroups;
        /**
         * Null when the key is missing. Its int fields read 0 when their own keys are missing.
         */
        @SerializedName("Pagination")
        @Expose
        private Pagination pagination;
        @SerializedName("QueryData")
        @Expose
        private QueryData queryData;

        public List<Pharmacy> getPharmacies() {
            return pharmacies;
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
}

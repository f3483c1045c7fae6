/*
 * Gson model of one page of provider search results: the providers, pagination and query data, all
 * under the root "data" object. Unlike the hospital and pharmacy replies it has no facet groups.
 * Provider, Pagination and QueryData are the classes of this package.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a provider search.
 */
public class PhysicianSearchResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Providers")
        @Expose
        private List<Provider> providers;
        @SerializedName("Pagination")
        @Expose
        private Pagination pagination;
        @SerializedName("QueryData")
        @Expose
        private QueryData queryData;

        public List<Provider> getProviders() {
            return providers;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public QueryData getQueryData() {
            return queryData;
        }
    }
}

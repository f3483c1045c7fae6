/*
 * Gson model of one insurance facet of the combined search. Its keys are lowercase ("id", "name",
 * "count"), unlike the v1 facets, and the count reads 0 when missing.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One insurance plan among the results, with the number of physicians who take it.
 */
public class InsuranceFacet {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("count")
    @Expose
    private int count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}

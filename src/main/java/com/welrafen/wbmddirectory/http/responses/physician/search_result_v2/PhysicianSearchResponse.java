/*
 * Gson model that wraps the combined search's root "data" object in this package's Data type. It
 * is null when the key is missing.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the combined physician search.
 */
public class PhysicianSearchResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}

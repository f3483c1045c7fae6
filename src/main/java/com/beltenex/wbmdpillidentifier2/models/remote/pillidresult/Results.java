/*
 * The top-level Gson model. data is null when the response lacks a "data" key, so callers must
 * check it before reading the pills.
 */
package com.beltenex.wbmdpillidentifier2.models.remote.pillidresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a pill_identifier_api response. Its "data" object holds the matching pills.
 */
public class Results {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Gets data.
     *
     * @return data
     */
    public Data getData() {
        return data;
    }
}

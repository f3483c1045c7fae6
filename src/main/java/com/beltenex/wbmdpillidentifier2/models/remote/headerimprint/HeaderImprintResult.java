/*
 * Gson fills data from the response's "data" key; the field stays null when that key is absent.
 */
package com.beltenex.wbmdpillidentifier2.models.remote.headerimprint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a pillid_imprint_typeahead response. Its "data" object holds the matching imprints.
 */
public class HeaderImprintResult {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}

/*
 * Gson model for the query object of an imprint typeahead response, mapping the cache_2 and
 * imprint keys to String fields. Keys missing from the JSON stay null.
 */
package com.beltenex.wbmdpillidentifier2.models.remote.headerimprint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Query {


    @SerializedName("cache_2")
    @Expose
    private String cache2;

    @SerializedName("imprint")
    @Expose
    private String imprint;

    public String getImprint() {
        return imprint;
    }

    public void setImprint(String imprint) {
        this.imprint = imprint;
    }

    public String getCache2() {
        return cache2;
    }

    public void setCache2(String cache2) {
        this.cache2 = cache2;
    }

}

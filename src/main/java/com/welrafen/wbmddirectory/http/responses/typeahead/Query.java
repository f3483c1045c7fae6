/*
 * Gson-mapped query part of a typeahead reply, carrying three raw strings under the JSON keys q,
 * pt and cache_2.
 */
package com.welrafen.wbmddirectory.http.responses.typeahead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Query {

    @SerializedName("q")
    @Expose
    private String q;
    @SerializedName("pt")
    @Expose
    private String pt;
    /**
     * The Java name differs from the key cache_2; SerializedName keeps the mapping if the field is
     * renamed.
     */
    @SerializedName("cache_2")
    @Expose
    private String cache2;

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getCache2() {
        return cache2;
    }

    public void setCache2(String cache2) {
        this.cache2 = cache2;
    }

}

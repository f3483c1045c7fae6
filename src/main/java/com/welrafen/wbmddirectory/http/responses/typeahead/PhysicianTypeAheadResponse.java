/*
 * Gson-mapped root of a physician typeahead reply, holding three nested parts read from the JSON
 * keys lookup, query and providers and reached through plain getters and setters.
 */
package com.welrafen.wbmddirectory.http.responses.typeahead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhysicianTypeAheadResponse {

    /**
     * SerializedName fixes the JSON key; Expose only matters when Gson is built to skip
     * unannotated fields.
     */
    @SerializedName("lookup")
    @Expose
    private Lookup lookup;
    @SerializedName("query")
    @Expose
    private Query query;
    @SerializedName("providers")
    @Expose
    private Providers providers;

    public Lookup getLookup() {
        return lookup;
    }

    public void setLookup(Lookup lookup) {
        this.lookup = lookup;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Providers getProviders() {
        return providers;
    }

    public void setProviders(Providers providers) {
        this.providers = providers;
    }

}

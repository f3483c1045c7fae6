package com.beltenex.wbmdpillidentifier2.models.remote.pillidresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding the pillid and query objects. Either field stays null when the JSON lacks its
 * key, so callers must null-check both.
 */
public class Data {

    @SerializedName("pillid")
    @Expose
    private Pillid pillid;

    @SerializedName("query")
    @Expose
    private Query query;

    /**
     * Gets pillid.
     *
     * @return pillid
     */
    public Pillid getPillid() {
        return pillid;
    }

    /**
     * Sets pillid.
     *
     * @param pillid to set
     */
    public void setPillid(Pillid pillid) {
        this.pillid = pillid;
    }

    /**
     * Gets query.
     *
     * @return query
     */
    public Query getQuery() {
        return query;
    }

    /**
     * Sets query.
     *
     * @param query to set
     */
    public void setQuery(Query query) {
        this.query = query;
    }
}

/*
 * Gson model for the data object of an imprint typeahead response, holding the query object and
 * the pillid_imprint_typeahead block under those JSON keys. A key absent from the JSON leaves its
 * field null, and the accessors only read and write the fields.
 */
package com.beltenex.wbmdpillidentifier2.models.remote.headerimprint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("query")
    @Expose
    private Query query;
    @SerializedName("pillid_imprint_typeahead")
    @Expose
    private PillidImprintTypeahead pillidImprintTypeahead;

    public PillidImprintTypeahead getPillidImprintTypeahead() {
        return pillidImprintTypeahead;
    }

    public void setPillidImprintTypeahead(PillidImprintTypeahead pillidImprintTypeahead) {
        this.pillidImprintTypeahead = pillidImprintTypeahead;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

}

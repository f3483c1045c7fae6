/*
 * Gson fills each field from its serialized name; @Expose matters only to a Gson instance built to
 * skip unexposed fields.
 */
package com.beltenex.wbmdpillidentifier2.models.remote.headerimprint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "pillid_imprint_typeahead" object: the result code, the number of imprints
 * starting with the query and the imprints of the requested page.
 */
public class PillidImprintTypeahead {

    /**
     * These are primitive ints, so a missing code or numFound reads as 0, the same as a real 0.
     */
    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("numFound")
    @Expose
    private int numFound;

    @SerializedName("docs")
    @Expose
    private List<Doc> docs;

    public int getCode() {
        return code;
    }

    public int getNumFound() {
        return numFound;
    }

    public List<Doc> getDocs() {
        return docs;
    }
}

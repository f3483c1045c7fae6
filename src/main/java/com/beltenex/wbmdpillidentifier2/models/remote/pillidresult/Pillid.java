/*
 * Gson fills the fields from the keys named in @SerializedName.
 */
package com.beltenex.wbmdpillidentifier2.models.remote.pillidresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "pillid" object: the result code, the total number of matching pills and the
 * pills of the requested page.
 */
public class Pillid {

    /**
     * Boxed, so a missing code stays null, while a missing numFound reads as 0.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("numFound")
    @Expose
    private int numFound;

    /**
     * Null when the response has no docs key.
     */
    @SerializedName("docs")
    @Expose
    private List<Doc> docs;

    /**
     * Gets code.
     *
     * @return code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Gets the number of pills matching the query, over all pages.
     *
     * @return num found
     */
    public int getNumFound() {
        return numFound;
    }

    /**
     * Gets docs.
     *
     * @return docs
     */
    public List<Doc> getDocs() {
        return docs;
    }
}

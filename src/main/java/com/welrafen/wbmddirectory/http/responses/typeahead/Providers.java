/*
 * Gson-mapped wrapper for the providers part of a typeahead reply, exposing the JSON docs array as
 * a list.
 */
package com.welrafen.wbmddirectory.http.responses.typeahead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Providers {

    /**
     * Stays null when the reply lacks a docs key, so callers of getProvidersList must check for
     * null.
     */
    @SerializedName("docs")
    @Expose
    private List<Provider> docs = null;

    public List<Provider> getProvidersList() {
        return docs;
    }

    public void setProvidersList(List<Provider> docs) {
        this.docs = docs;
    }

}

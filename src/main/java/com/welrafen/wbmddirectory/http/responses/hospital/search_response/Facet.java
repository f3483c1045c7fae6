/*
 * Gson model of one facet value in a hospital search reply. Count is an int, so a missing key
 * reads as 0, which cannot be told apart from a real 0.
 */
package com.welrafen.wbmddirectory.http.responses.hospital.search_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One value of a search facet, with the number of results that have it.
 */
public class Facet {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Count")
    @Expose
    private int count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}

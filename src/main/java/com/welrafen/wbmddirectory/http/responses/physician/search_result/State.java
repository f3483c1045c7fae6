/*
 * Gson model of a state inside the search query data, with its "Name" and its "Slug" as text. Both
 * stay null when their keys are absent.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nested state object of the search query data.
 */
public class State {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Slug")
    @Expose
    private String slug;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}

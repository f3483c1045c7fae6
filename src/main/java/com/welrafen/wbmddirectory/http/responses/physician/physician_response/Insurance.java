/*
 * Gson model of one insurance plan in the provider details, with "Id" and "Name" as text. Both
 * stay null when their keys are absent.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An insurance plan a provider accepts.
 */
public class Insurance {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

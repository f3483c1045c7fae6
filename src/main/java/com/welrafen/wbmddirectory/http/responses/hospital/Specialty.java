/*
 * Gson model of one hospital specialty, with its "Id" and "Name" read as text. Both fields stay
 * null when their keys are absent.
 */
package com.welrafen.wbmddirectory.http.responses.hospital;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One specialty practiced at a hospital.
 */
public class Specialty {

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

/*
 * Holds the details reply's root "data" object. Unlike the other replies it also has a setter, so
 * code can replace the data after parsing.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The composite provider details.
 */
public class PhysicianProfileResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}

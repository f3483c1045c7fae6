/*
 * Gson model for one imprint typeahead entry, mapping imprint1_s and imprint2_s to String fields.
 * An absent key leaves its field null, and @Expose matters only to a Gson instance built to
 * require it.
 */
package com.beltenex.wbmdpillidentifier2.models.remote.headerimprint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Doc {

    @SerializedName("imprint1_s")
    @Expose
    private String imprint1S;
    @SerializedName("imprint2_s")
    @Expose
    private String imprint2S;


    public String getImprint1S() {
        return imprint1S;
    }

    public void setImprint1S(String imprint1S) {
        this.imprint1S = imprint1S;
    }

    public String getImprint2S() {
        return imprint2S;
    }

    public void setImprint2S(String imprint2S) {
        this.imprint2S = imprint2S;
    }

}

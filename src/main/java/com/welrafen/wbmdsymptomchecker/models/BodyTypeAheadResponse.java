/*
 * Holds the list that Gson reads from a body-area response's "results" key.
 */
package com.welrafen.wbmdsymptomchecker.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The symptoms of one body area, as the body-area type-ahead service returns them.
 */
public class BodyTypeAheadResponse {

    @SerializedName("results")
    private List<SymptomCheckerTypeAheadResponse> typeAheadResponseSymptomList = new ArrayList<>();

    public List<SymptomCheckerTypeAheadResponse> getTypeAheadResponseSymptomList() {
        return typeAheadResponseSymptomList;
    }
}

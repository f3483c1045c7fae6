package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query echo. stateName1 and StateSlug1 differ in first-letter case, and both keys are matched
 * case-sensitively. filters is null when its key is missing.
 */
public class Querydata {

    @SerializedName("stateName1")
    @Expose
    private String stateName1;
    @SerializedName("StateSlug1")
    @Expose
    private String stateSlug1;
    @SerializedName("filters")
    @Expose
    private Filters filters;

    public String getStateName1() {
        return stateName1;
    }

    public void setStateName1(String stateName1) {
        this.stateName1 = stateName1;
    }

    public String getStateSlug1() {
        return stateSlug1;
    }

    public void setStateSlug1(String stateSlug1) {
        this.stateSlug1 = stateSlug1;
    }

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

}

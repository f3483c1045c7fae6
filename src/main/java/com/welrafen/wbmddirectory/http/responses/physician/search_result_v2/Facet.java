/*
 * Wraps the insurance facet list of a search result; Gson fills it from the "insurance_facet" key,
 * and it stays null, not empty, when that key is absent.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Facet {

    @SerializedName("insurance_facet")
    @Expose
    private List<InsuranceFacet> insuranceFacet = null;

    public List<InsuranceFacet> getInsuranceFacet() {
        return insuranceFacet;
    }

    public void setInsuranceFacet(List<InsuranceFacet> insuranceFacet) {
        this.insuranceFacet = insuranceFacet;
    }

}

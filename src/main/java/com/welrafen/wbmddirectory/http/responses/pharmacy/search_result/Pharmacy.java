/*
 * Gson model of one pharmacy search result. It reuses the details reply's Profile class, so both
 * views of a pharmacy share one profile type, and its distance is text that stays null when
 * absent.
 */
package com.welrafen.wbmddirectory.http.responses.pharmacy.search_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response.Profile;

/**
 * A pharmacy of the search results: the same profile as the details, and its distance.
 */
public class Pharmacy {

    @SerializedName("Profile")
    @Expose
    private Profile profile;
    @SerializedName("Distance")
    @Expose
    private String distance;

    public Profile getProfile() {
        return profile;
    }

    public String getDistance() {
        return distance;
    }
}

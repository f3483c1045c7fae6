/*
 * Gson model of the pharmacy details reply. Its root "data" object holds the pharmacy's Profile
 * and its distance as text, the same two keys a search result's Pharmacy carries. Either one stays
 * null when absent.
 */
package com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The composite pharmacy details.
 */
public class PharmacyResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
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
}

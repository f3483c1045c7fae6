/*
 * Gson model of the hospital details reply. The root "data" object holds the profile, the
 * specialty list, the provider list and a page type string. Hospital's constructor copies all four
 * of these out of Data, and any of them stays null when its key is absent.
 */
package com.welrafen.wbmddirectory.http.responses.hospital;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The composite hospital details: its profile, specialties and physicians.
 */
public class HospitalResponse {

    /**
     * Null when the reply has no "data" key. Hospital(HospitalResponse) reads every field through
     * it.
     */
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
        @SerializedName("Specialties")
        @Expose
        private List<Specialty> specialties;
        @SerializedName("Providers")
        @Expose
        private List<Provider> providers;
        @SerializedName("ProfilePageType")
        @Expose
        private String profilePageType;

        public Profile getProfile() {
            return profile;
        }

        public List<Specialty> getSpecialties() {
            return specialties;
        }

        public List<Provider> getProviders() {
            return providers;
        }

        public String getProfilePageType() {
            return profilePageType;
        }
    }
}

/*
 * Pairs an associate's profile with their specialties as Gson reads them from the physician
 * response JSON; Data holds a list of these.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Associate {

    @SerializedName("Specialties")
    private List<Specialty> mSpecialties;

    @SerializedName("Profile")
    private Profile mProfile;

    public Profile getProfile() {
        return mProfile;
    }

    public void setProfile(Profile profile) {
        this.mProfile = profile;
    }

    /**
     * Returns null, not an empty list, when the key was absent.
     */
    public List<Specialty> getSpecialties() {
        return mSpecialties;
    }

    public void setSpecialties(List<Specialty> specialties) {
        this.mSpecialties = specialties;
    }

}

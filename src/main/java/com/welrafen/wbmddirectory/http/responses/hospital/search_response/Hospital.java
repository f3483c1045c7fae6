/*
 * One hospital, built either by Gson from an entry of the search reply's "Hospitals" list or by
 * the constructor from a details reply. Both sources share the same four keys. Only search entries
 * carry "Distance", which stays null for a hospital built from a HospitalResponse. Like Profile,
 * it crosses a Parcel as a single JSON string, so the nested Profile travels as plain JSON rather
 * than through its own writeToParcel.
 */
package com.welrafen.wbmddirectory.http.responses.hospital.search_response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmddirectory.http.responses.hospital.HospitalResponse;
import com.welrafen.wbmddirectory.http.responses.hospital.Profile;
import com.welrafen.wbmddirectory.http.responses.hospital.Provider;
import com.welrafen.wbmddirectory.http.responses.hospital.Specialty;
import com.welrafen.wbmddirectory.model.hospital.IHospital;

import java.util.List;

/**
 * A hospital of the search results, or of the details response. It travels in a Parcel as its
 * JSON.
 */
public class Hospital implements IHospital, Parcelable {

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
    /**
     * Kept as the text the server sends; it is never parsed into a number here.
     */
    @SerializedName("Distance")
    @Expose
    private String distance;

    /**
     * Assigns references, so this Hospital and the HospitalResponse share the same Profile and
     * list objects. getData() must be non-null, because each line reads through it.
     */
    public Hospital(HospitalResponse hospitalResponse) {
        profile = hospitalResponse.getData().getProfile();
        specialties = hospitalResponse.getData().getSpecialties();
        providers = hospitalResponse.getData().getProviders();
        profilePageType = hospitalResponse.getData().getProfilePageType();
    }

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

    public String getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string holds every serialized field, distance included. Lists and the profile are
        // nested inside that JSON.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Hospital> CREATOR = new Creator<Hospital>() {
        @Override
        public Hospital createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Hospital.class);
        }

        @Override
        public Hospital[] newArray(int size) {
            return new Hospital[size];
        }
    };
}

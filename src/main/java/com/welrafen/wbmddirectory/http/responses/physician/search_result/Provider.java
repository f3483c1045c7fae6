/*
 * Models one provider entry from a JSON search response. Gson fills the annotated fields, and the
 * IPhysicianProfileModel accessors at the end of the class forward to private getters, while the
 * public setters let code build or patch an instance by hand. Passing it between Android
 * components goes through Parcelable, but only three strings survive: the appointment URL, the
 * distance and the current practice-location id. Every other field comes back null.
 * getCurrentPracticeLocationIntId prefers an id set explicitly and falls back to the first
 * practice location.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile;
import com.welrafen.wbmddirectory.model.physician.IPhysicianProfileModel;

import java.util.List;

public class Provider implements IPhysicianProfileModel, Parcelable {

    @SerializedName("AppointmentProviderUrl")
    private String appointmentProviderUrl;
    /**
     * Fields typed Object keep whatever JSON shape Gson finds: an array arrives as a list and an
     * object as a map, so callers must cast.
     */
    @SerializedName("Associates")
    private Object associates;
    @SerializedName("Conditions")
    private Object conditions;
    @SerializedName("Distance")
    private String distance;
    @SerializedName("Hospitals")
    private Object hospitals;
    @SerializedName("Insurances")
    private Object insurances;
    @SerializedName("PracticeLocations")
    private List<PracticeLocation> practiceLocations;
    @SerializedName("Procedures")
    private Object procedures;
    @SerializedName("Profile")
    private Profile profile;
    @SerializedName("ProfilePageType")
    private Object profilePageType;
    @SerializedName("QueryParams")
    private Object queryParams;
    /**
     * This Specialty is the physician_response class, not the one in this package that QueryData
     * uses; the full name keeps the two apart.
     */
    @SerializedName("Specialties")
    private List<com.welrafen.wbmddirectory.http.responses.physician.physician_response.Specialty> specialties;
    private String currentPracticeLocationIntId;

    public Provider() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them. Parcel values are positional,
     * so reordering only one side would swap the values. The other fields stay null,
     * practiceLocations included, so after a round trip getCurrentPracticeLocationIntId can return
     * only the stored id or an empty string.
     */
    public Provider(Parcel in) {
        appointmentProviderUrl = in.readString();
        distance = in.readString();
        currentPracticeLocationIntId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, which fits here because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentProviderUrl);
        dest.writeString(distance);
        dest.writeString(currentPracticeLocationIntId);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single Provider instances and
     * arrays from a Parcel.
     */
    public static final Creator<Provider> CREATOR = new Creator<Provider>() {
        @Override
        public Provider createFromParcel(Parcel in) {
            return new Provider(in);
        }

        @Override
        public Provider[] newArray(int size) {
            return new Provider[size];
        }
    };

    /**
     * The getters are private; outside code reads the same values through the
     * IPhysicianProfileModel methods below.
     */
    private String getAppointmentProviderUrl() {
        return appointmentProviderUrl;
    }

    public void setAppointmentProviderUrl(String appointmentProviderUrl) {
        this.appointmentProviderUrl = appointmentProviderUrl;
    }

    private Object getAssociates() {
        return associates;
    }

    public void setAssociates(Object associates) {
        this.associates = associates;
    }

    private Object getConditions() {
        return conditions;
    }

    public void setConditions(Object conditions) {
        this.conditions = conditions;
    }

    private String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    private Object getHospitals() {
        return hospitals;
    }

    public void setHospitals(Object hospitals) {
        this.hospitals = hospitals;
    }

    private Object getInsurances() {
        return insurances;
    }

    public void setInsurances(Object insurances) {
        this.insurances = insurances;
    }

    private List<PracticeLocation> getPracticeLocations() {
        return practiceLocations;
    }

    public void setPracticeLocations(List<PracticeLocation> practiceLocations) {
        this.practiceLocations = practiceLocations;
    }

    private Object getProcedures() {
        return procedures;
    }

    public void setProcedures(Object procedures) {
        this.procedures = procedures;
    }

    private Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    private Object getProfilePageType() {
        return profilePageType;
    }

    public void setProfilePageType(Object profilePageType) {
        this.profilePageType = profilePageType;
    }

    private Object getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(Object queryParams) {
        this.queryParams = queryParams;
    }

    private List<com.welrafen.wbmddirectory.http.responses.physician.physician_response.Specialty> getSpecialties() {
        return specialties;
    }

    public void setSpecialties(List<com.welrafen.wbmddirectory.http.responses.physician.physician_response.Specialty> specialties) {
        this.specialties = specialties;
    }

    /**
     * Returns the stored id when StringExtensions.isNullOrEmpty does not flag it. Otherwise it
     * takes the id from the profile of the first practice location, checking the list, its size,
     * the element, the profile and the id in turn, and failing that returns an empty string.
     * Example: if the stored value is empty and the first location's profile id is "42", the
     * result is "42". If the first location is null, the result is "" even when a later location
     * has an id.
     */
    public String getCurrentPracticeLocationIntId() {
        if (!StringExtensions.isNullOrEmpty(this.currentPracticeLocationIntId)) {
            return this.currentPracticeLocationIntId;
        }

        if (this.practiceLocations != null && this.practiceLocations.size() > 0 && this.practiceLocations.get(0) != null && this.practiceLocations.get(0).getProfile() != null && this.practiceLocations.get(0).getProfile().getIntId() != null) {
            return this.practiceLocations.get(0).getProfile().getIntId();
        }

        return "";
    }

    public void setCurrentPracticeLocationIntId(String currentPracticeLocationIntId) {
        this.currentPracticeLocationIntId = currentPracticeLocationIntId;
    }

    /**
     * Declared to return Object although the field is a String, so callers receive the URL typed
     * as Object.
     */
    @Override
    public Object appointmentProviderUrl() {
        return this.getAppointmentProviderUrl();
    }

    @Override
    public Object associates() {
        return this.getAssociates();
    }

    @Override
    public Object conditions() {
        return this.getConditions();
    }

    @Override
    public String distance() {
        return this.getDistance();
    }

    @Override
    public Object hospitals() {
        return this.getHospitals();
    }

    @Override
    public Object insurances() {
        return this.getInsurances();
    }

    @Override
    public List<PracticeLocation> practiceLocations() {
        return this.getPracticeLocations();
    }

    @Override
    public Object procedures() {
        return this.getProcedures();
    }

    @Override
    public Profile profile() {
        return this.getProfile();
    }

    @Override
    public Object profilePageType() {
        return this.getProfilePageType();
    }

    @Override
    public Object queryParams() {
        return this.getQueryParams();
    }

    @Override
    public List<com.welrafen.wbmddirectory.http.responses.physician.physician_response.Specialty> specialties() {
        return this.getSpecialties();
    }
}

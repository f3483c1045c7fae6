/*
 * Models the data block of a physician profile response as Gson deserializes it, with each field
 * bound through its @SerializedName key and reached by a getter and setter. mapToProvider then
 * moves that content into a search result Provider, so code built around Provider can show a
 * fetched profile. Fields typed Object hold Gson's generic JSON structures rather than typed
 * elements.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;

import java.util.List;

public class Data {

    /**
     * Lists stay null, not empty, when the key is absent, so callers iterating them must check for
     * null first.
     */
    @SerializedName("Associates")
    private List<Associate> mAssociates;

    @SerializedName("Conditions")
    private Object mConditions;

    /**
     * A String here, while PracticeLocation stores its distance as a Double.
     */
    @SerializedName("Distance")
    private String mDistance;

    @SerializedName("Hospitals")
    private List<Hospital> mHospitals;

    @SerializedName("Insurances")
    private List<Insurance> mInsurances;

    @SerializedName("PracticeLocations")
    private List<PracticeLocation> mPracticeLocations;

    @SerializedName("Procedures")
    private Object mProcedures;

    /**
     * The Profile class of this package, the same type that Associate and PracticeLocation nest.
     */
    @SerializedName("Profile")
    private Profile mProfile;

    @SerializedName("Specialties")
    private List<Specialty> mSpecialties;

    /**
     * Object-typed, so under default Gson settings it holds a map, list, String, Double or Boolean
     * depending on the JSON, or null.
     */
    @SerializedName("ProfilePageType")
    private Object mProfilePageType;

    @SerializedName("QueryParams")
    private Object mQueryParams;

    /**
     * Read first by mapToProvider and passed on unchanged to the Provider.
     */
    @SerializedName("AppointmentProviderUrl")
    private String mAppointmentProviderUrl;

    public String getAppointmentProviderUrl() {
        return mAppointmentProviderUrl;
    }

    public void setAppointmentProviderUrl(String appointmentProviderUrl) {
        this.mAppointmentProviderUrl = appointmentProviderUrl;
    }

    /**
     * 
     * @return
     * The associates
     */
    public List<Associate> getAssociates() {
        return mAssociates;
    }

    /**
     * 
     * @param associates
     * The Associates
     */
    public void setAssociates(List<Associate> associates) {
        this.mAssociates = associates;
    }

    /**
     * 
     * @return
     * The conditions
     */
    public Object getConditions() {
        return mConditions;
    }

    /**
     * 
     * @param conditions
     * The Conditions
     */
    public void setConditions(Object conditions) {
        this.mConditions = conditions;
    }

    /**
     * 
     * @return
     * The distance
     */
    public String getDistance() {
        return mDistance;
    }

    /**
     * 
     * @param distance
     * The Distance
     */
    public void setDistance(String distance) {
        this.mDistance = distance;
    }

    /**
     * 
     * @return
     * The hospitals
     */
    public List<Hospital> getHospitals() {
        return mHospitals;
    }

    /**
     * 
     * @param hospitals
     * The Hospitals
     */
    public void setHospitals(List<Hospital> hospitals) {
        this.mHospitals = hospitals;
    }

    /**
     * 
     * @return
     * The insurances
     */
    public List<Insurance> getInsurances() {
        return mInsurances;
    }

    /**
     * 
     * @param insurances
     * The Insurances
     */
    public void setInsurances(List<Insurance> insurances) {
        this.mInsurances = insurances;
    }

    /**
     * 
     * @return
     * The practiceLocations
     */
    public List<PracticeLocation> getPracticeLocations() {
        return mPracticeLocations;
    }

    /**
     * 
     * @param practiceLocations
     * The PracticeLocations
     */
    public void setPracticeLocations(List<PracticeLocation> practiceLocations) {
        this.mPracticeLocations = practiceLocations;
    }

    /**
     * 
     * @return
     * The procedures
     */
    public Object getProcedures() {
        return mProcedures;
    }

    /**
     * 
     * @param procedures
     * The Procedures
     */
    public void setProcedures(Object procedures) {
        this.mProcedures = procedures;
    }

    /**
     * 
     * @return
     * The profile
     */
    public Profile getProfile() {
        return mProfile;
    }

    /**
     * 
     * @param profile
     * The Profile
     */
    public void setProfile(Profile profile) {
        this.mProfile = profile;
    }

    /**
     * 
     * @return
     * The specialties
     */
    public List<Specialty> getSpecialties() {
        return mSpecialties;
    }

    /**
     * 
     * @param specialties
     * The Specialties
     */
    public void setSpecialties(List<Specialty> specialties) {
        this.mSpecialties = specialties;
    }

    /**
     * Returns Gson's generic value; callers must cast it to use it.
     */
    public Object getProfilePageType() {
        return mProfilePageType;
    }

    public void setProfilePageType(Object profilePageType) {
        this.mProfilePageType = profilePageType;
    }

    public Object getQueryParams() {
        return mQueryParams;
    }

    public void setQueryParams(Object queryParams) {
        this.mQueryParams = queryParams;
    }

    /**
     * Builds a fresh Provider and hands it each of the twelve values held here through the
     * matching setter, so every field declared above is carried over and nulls pass through as
     * null. The return type is written fully qualified but names the same Provider class imported
     * at the top.
     */
    public com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider mapToProvider() {
        // A new instance per call, so two calls yield two distinct Provider objects.
        Provider provider = new Provider();
        provider.setAppointmentProviderUrl(getAppointmentProviderUrl());
        // Hands over the list held here; this method builds no new list itself.
        provider.setAssociates(getAssociates());
        provider.setConditions(getConditions());
        provider.setDistance(getDistance());
        provider.setHospitals(getHospitals());
        provider.setInsurances(getInsurances());
        provider.setPracticeLocations(getPracticeLocations());
        provider.setProcedures(getProcedures());
        provider.setProfile(getProfile());
        provider.setProfilePageType(getProfilePageType());
        provider.setQueryParams(getQueryParams());
        provider.setSpecialties(getSpecialties());
        // Nothing here checks the fields, so a Data deserialized from a sparse response yields a
        // Provider with the same gaps.
        return provider;
    }
}

/*
 * Gson-bound record of the filters a hospital search echoes back: location, specialty, insurance,
 * conditions, procedures, patient options, free text and distance. Only City (from this package)
 * and State (from the physician search-result package) are parsed into typed nested objects. The
 * fields declared as Object take Gson's default Object mapping, so by default a number becomes a
 * Double, an object becomes a Map, an array becomes a List, and a missing or JSON null key becomes
 * null. Boolean fields are boxed, so each one can be true, false or null, and code that unboxes
 * them must handle null first.
 */
package com.welrafen.wbmddirectory.http.responses.hospital.search_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.State;

/**
 * Accessors just get and set one field each; none checks or converts values, so any null or
 * unexpected JSON type passes straight through to the caller.
 */
public class QueryData {

    @SerializedName("IsSEORequest")
    @Expose
    private Boolean isSEORequest;
    /**
     * Insurance, specialty, hospital type, conditions, procedures, hospitals, gender, years of
     * experience and query text are all Object-typed filter echoes; inspect the runtime type
     * before casting any of them.
     */
    @SerializedName("Insurance")
    @Expose
    private Object insurance;
    @SerializedName("Specialty")
    @Expose
    private Object specialty;
    /**
     * Null when the response has no City key; when present it is parsed into this package's City.
     */
    @SerializedName("City")
    @Expose
    private City city;
    /**
     * Uses the physician search-result State type, so a change to that class also changes how this
     * field is parsed.
     */
    @SerializedName("State")
    @Expose
    private State state;
    /**
     * Kept as a String, so any leading zeros survive and no numeric conversion takes place.
     */
    @SerializedName("Zip")
    @Expose
    private String zip;
    @SerializedName("HospitalType")
    @Expose
    private Object hospitalType;
    @SerializedName("Conditions")
    @Expose
    private Object conditions;
    @SerializedName("Procedures")
    @Expose
    private Object procedures;
    /**
     * The three badge and SEO flags are boxed Booleans; a missing key leaves null, which is
     * neither true nor false.
     */
    @SerializedName("ResultsHaveBadges")
    @Expose
    private Boolean resultsHaveBadges;
    @SerializedName("BadgeCalloutDisplayed")
    @Expose
    private Boolean badgeCalloutDisplayed;
    @SerializedName("Hospitals")
    @Expose
    private Object hospitals;
    @SerializedName("Gender")
    @Expose
    private Object gender;
    @SerializedName("YearsOfExperience")
    @Expose
    private Object yearsOfExperience;
    /**
     * The acceptance filters are boxed, so a null here means the response did not carry that
     * filter, not that the answer was false.
     */
    @SerializedName("AcceptsNewPatients")
    @Expose
    private Boolean acceptsNewPatients;
    @SerializedName("IsMedicareAccepted")
    @Expose
    private Boolean isMedicareAccepted;
    @SerializedName("IsMedicaidAccepted")
    @Expose
    private Boolean isMedicaidAccepted;
    @SerializedName("QueryText")
    @Expose
    private Object queryText;
    /**
     * Kept as text; a caller needing a number must parse it and handle null or non-numeric values.
     */
    @SerializedName("Distance")
    @Expose
    private String distance;

    public String getDistance () {
        return distance;
    }

    public void setDistance (String distance) {
        this.distance = distance;
    }

    /**
     * Gson binds by field name, so the "Is" in this accessor's name has no effect on the
     * IsSEORequest key.
     */
    public Boolean getIsSEORequest() {
        return isSEORequest;
    }

    public void setIsSEORequest(Boolean isSEORequest) {
        this.isSEORequest = isSEORequest;
    }

    public Object getInsurance() {
        return insurance;
    }

    public void setInsurance(Object insurance) {
        this.insurance = insurance;
    }

    public Object getSpecialty() {
        return specialty;
    }

    public void setSpecialty(Object specialty) {
        this.specialty = specialty;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public Object getHospitalType() {
        return hospitalType;
    }

    public void setHospitalType(Object hospitalType) {
        this.hospitalType = hospitalType;
    }

    public Object getConditions() {
        return conditions;
    }

    public void setConditions(Object conditions) {
        this.conditions = conditions;
    }

    public Object getProcedures() {
        return procedures;
    }

    public void setProcedures(Object procedures) {
        this.procedures = procedures;
    }

    public Boolean getResultsHaveBadges() {
        return resultsHaveBadges;
    }

    public void setResultsHaveBadges(Boolean resultsHaveBadges) {
        this.resultsHaveBadges = resultsHaveBadges;
    }

    public Boolean getBadgeCalloutDisplayed() {
        return badgeCalloutDisplayed;
    }

    public void setBadgeCalloutDisplayed(Boolean badgeCalloutDisplayed) {
        this.badgeCalloutDisplayed = badgeCalloutDisplayed;
    }

    public Object getHospitals() {
        return hospitals;
    }

    public void setHospitals(Object hospitals) {
        this.hospitals = hospitals;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public Object getYearsOfExperience() {
        return yearsOfExperience;
    }

    public void setYearsOfExperience(Object yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    public Boolean getAcceptsNewPatients() {
        return acceptsNewPatients;
    }

    public void setAcceptsNewPatients(Boolean acceptsNewPatients) {
        this.acceptsNewPatients = acceptsNewPatients;
    }

    public Boolean getIsMedicareAccepted() {
        return isMedicareAccepted;
    }

    public void setIsMedicareAccepted(Boolean isMedicareAccepted) {
        this.isMedicareAccepted = isMedicareAccepted;
    }

    public Boolean getIsMedicaidAccepted() {
        return isMedicaidAccepted;
    }

    public void setIsMedicaidAccepted(Boolean isMedicaidAccepted) {
        this.isMedicaidAccepted = isMedicaidAccepted;
    }

    /**
     * Object-typed like the other loose filters, so free text normally arrives as a String and may
     * also be null.
     */
    public Object getQueryText() {
        return queryText;
    }

    public void setQueryText(Object queryText) {
        this.queryText = queryText;
    }

}

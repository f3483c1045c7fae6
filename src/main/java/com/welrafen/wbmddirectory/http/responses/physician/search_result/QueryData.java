/*
 * Gson fills this from the query block of a JSON search response, binding each field to the key
 * named in its annotation; the class only stores values. City, Specialty and State are nested
 * objects deserialized into their own classes, with City and Specialty taken from this package.
 * The boxed Boolean fields have three states: true, false, or null when the key is missing or
 * null. Unboxing one without a check can throw NullPointerException. Fields typed Object keep
 * whatever JSON shape arrives and must be cast by the caller.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result;

import com.google.gson.annotations.SerializedName;

public class QueryData {

    @SerializedName("AcceptsNewPatients")
    private Boolean acceptsNewPatients;
    @SerializedName("BadgeCalloutDisplayed")
    private Boolean badgeCalloutDisplayed;
    /**
     * Null when the response has no City object or sends JSON null; otherwise Gson builds a City
     * and fills its three fields.
     */
    @SerializedName("City")
    private City city;
    @SerializedName("Conditions")
    private Object conditions;
    /**
     * Kept as a String rather than a number; nothing in this class parses it.
     */
    @SerializedName("Distance")
    private String distance;
    @SerializedName("Gender")
    private Object gender;
    @SerializedName("HospitalType")
    private Object hospitalType;
    @SerializedName("Hospitals")
    private Object hospitals;
    @SerializedName("Insurance")
    private Object insurance;
    @SerializedName("IsMedicaidAccepted")
    private Boolean isMedicaidAccepted;
    @SerializedName("IsMedicareAccepted")
    private Boolean isMedicareAccepted;
    /**
     * Because the field is named isSEORequest, its accessors are getIsSEORequest and
     * setIsSEORequest, while the annotation keeps the JSON key as "IsSEORequest".
     */
    @SerializedName("IsSEORequest")
    private Boolean isSEORequest;
    @SerializedName("Procedures")
    private Object procedures;
    @SerializedName("QueryText")
    private Object queryText;
    @SerializedName("ResultsHaveBadges")
    private Boolean resultsHaveBadges;
    /**
     * Resolves to this package's Specialty, with Long Id and TopicId, not the physician_response
     * Specialty that Provider lists.
     */
    @SerializedName("Specialty")
    private Specialty specialty;
    @SerializedName("State")
    private State state;
    @SerializedName("YearsOfExperience")
    private Object yearsOfExperience;
    /**
     * Held as a String, so Gson keeps it verbatim; a zip such as "02134" keeps its leading zero,
     * which a numeric type would drop.
     */
    @SerializedName("Zip")
    private String zip;

    public Boolean getAcceptsNewPatients() {
        return acceptsNewPatients;
    }

    public void setAcceptsNewPatients(Boolean acceptsNewPatients) {
        this.acceptsNewPatients = acceptsNewPatients;
    }

    public Boolean getBadgeCalloutDisplayed() {
        return badgeCalloutDisplayed;
    }

    public void setBadgeCalloutDisplayed(Boolean badgeCalloutDisplayed) {
        this.badgeCalloutDisplayed = badgeCalloutDisplayed;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Object getConditions() {
        return conditions;
    }

    public void setConditions(Object conditions) {
        this.conditions = conditions;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public Object getHospitalType() {
        return hospitalType;
    }

    public void setHospitalType(Object hospitalType) {
        this.hospitalType = hospitalType;
    }

    public Object getHospitals() {
        return hospitals;
    }

    public void setHospitals(Object hospitals) {
        this.hospitals = hospitals;
    }

    public Object getInsurance() {
        return insurance;
    }

    public void setInsurance(Object insurance) {
        this.insurance = insurance;
    }

    /**
     * Returns null, not false, when the response left the key out;
     * Boolean.TRUE.equals(getIsMedicaidAccepted()) treats a missing value as false without risking
     * unboxing.
     */
    public Boolean getIsMedicaidAccepted() {
        return isMedicaidAccepted;
    }

    public void setIsMedicaidAccepted(Boolean isMedicaidAccepted) {
        this.isMedicaidAccepted = isMedicaidAccepted;
    }

    public Boolean getIsMedicareAccepted() {
        return isMedicareAccepted;
    }

    public void setIsMedicareAccepted(Boolean isMedicareAccepted) {
        this.isMedicareAccepted = isMedicareAccepted;
    }

    public Boolean getIsSEORequest() {
        return isSEORequest;
    }

    public void setIsSEORequest(Boolean isSEORequest) {
        this.isSEORequest = isSEORequest;
    }

    public Object getProcedures() {
        return procedures;
    }

    public void setProcedures(Object procedures) {
        this.procedures = procedures;
    }

    public Object getQueryText() {
        return queryText;
    }

    public void setQueryText(Object queryText) {
        this.queryText = queryText;
    }

    public Boolean getResultsHaveBadges() {
        return resultsHaveBadges;
    }

    public void setResultsHaveBadges(Boolean resultsHaveBadges) {
        this.resultsHaveBadges = resultsHaveBadges;
    }

    public Specialty getSpecialty() {
        return specialty;
    }

    public void setSpecialty(Specialty specialty) {
        this.specialty = specialty;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Object getYearsOfExperience() {
        return yearsOfExperience;
    }

    public void setYearsOfExperience(Object yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}

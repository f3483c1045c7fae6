/*
 * Carries the search parameters echoed back in a pharmacy search result, as Gson deserializes
 * them. Each field is bound by its @SerializedName key and reached through a plain getter and
 * setter pair. City nests this package's City type, while State is borrowed from the physician
 * search result package, so both result kinds share one State shape. Many filters are typed
 * Object, so they hold whatever generic structure Gson builds, and nothing here validates the
 * fields or links them to one another.
 */
package com.welrafen.wbmddirectory.http.responses.pharmacy.search_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.State;

public class QueryData {

    /**
     * Boxed Boolean fields here stay null when the key is missing or null in the JSON, so unboxing
     * one into a primitive boolean throws NullPointerException.
     */
    @SerializedName("IsSEORequest")
    @Expose
    private Boolean isSEORequest;
    /**
     * Object-typed fields receive Gson's generic form of the JSON value: with default settings an
     * object becomes a map, an array a list, a number a Double, a string a String, and null stays
     * null.
     */
    @SerializedName("Insurance")
    @Expose
    private Object insurance;
    @SerializedName("Specialty")
    @Expose
    private Object specialty;
    /**
     * Nested object; a missing key or JSON null leaves it null, so a chained call such as
     * getCity().getName() needs a null check first.
     */
    @SerializedName("City")
    @Expose
    private City city;
    /**
     * Uses the physician search result's State class, so a change to that class also changes how
     * this field deserializes.
     */
    @SerializedName("State")
    @Expose
    private State state;
    /**
     * Kept as a String, not a number, so any comparison or arithmetic needs the caller to parse it
     * first.
     */
    @SerializedName("Distance")
    @Expose
    private String distance;
    /**
     * Stored as text, which keeps leading zeros that a numeric type would drop; "02134" stays five
     * characters here but would become 2134 as an int.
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
     * Like the other Boolean flags, this one has three states: true, false, or null when the JSON
     * omitted the key.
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
    /**
     * Object like the other free-form fields; under default Gson settings a JSON string here
     * arrives as a String and needs a cast.
     */
    @SerializedName("QueryText")
    @Expose
    private Object queryText;

    /**
     * 
     * @return
     *     The distance
     */
    public String getDistance() {
        // Returns the raw text as received; no unit conversion or trimming happens here.
        return distance;
    }

    /**
     * 
     * @param distance
     *     The Distance
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * 
     * @return
     *     The isSEORequest
     */
    public Boolean getIsSEORequest() {
        // Returns the boxed value, which may be null; see the note on the Boolean fields before
        // unboxing.
        return isSEORequest;
    }

    /**
     * 
     * @param isSEORequest
     *     The IsSEORequest
     */
    public void setIsSEORequest(Boolean isSEORequest) {
        this.isSEORequest = isSEORequest;
    }

    /**
     * 
     * @return
     *     The insurance
     */
    public Object getInsurance() {
        // Returns Gson's generic value as is; the caller must know or test its runtime type before
        // casting.
        return insurance;
    }

    /**
     * 
     * @param insurance
     *     The Insurance
     */
    public void setInsurance(Object insurance) {
        this.insurance = insurance;
    }

    /**
     * 
     * @return
     *     The specialty
     */
    public Object getSpecialty() {
        return specialty;
    }

    /**
     * 
     * @param specialty
     *     The Specialty
     */
    public void setSpecialty(Object specialty) {
        this.specialty = specialty;
    }

    /**
     * 
     * @return
     *     The city
     */
    public City getCity() {
        // Returns the nested City as stored, with no null guard.
        return city;
    }

    /**
     * 
     * @param city
     *     The City
     */
    public void setCity(City city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The state
     */
    public State getState() {
        // Returns the shared State type from the physician package, not a pharmacy-specific one.
        return state;
    }

    /**
     * 
     * @param state
     *     The State
     */
    public void setState(State state) {
        this.state = state;
    }

    /**
     * 
     * @return
     *     The zip
     */
    public String getZip() {
        return zip;
    }

    /**
     * 
     * @param zip
     *     The Zip
     */
    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * 
     * @return
     *     The hospitalType
     */
    public Object getHospitalType() {
        return hospitalType;
    }

    /**
     * 
     * @param hospitalType
     *     The HospitalType
     */
    public void setHospitalType(Object hospitalType) {
        this.hospitalType = hospitalType;
    }

    /**
     * 
     * @return
     *     The conditions
     */
    public Object getConditions() {
        return conditions;
    }

    /**
     * 
     * @param conditions
     *     The Conditions
     */
    public void setConditions(Object conditions) {
        this.conditions = conditions;
    }

    /**
     * 
     * @return
     *     The procedures
     */
    public Object getProcedures() {
        return procedures;
    }

    /**
     * 
     * @param procedures
     *     The Procedures
     */
    public void setProcedures(Object procedures) {
        this.procedures = procedures;
    }

    /**
     * 
     * @return
     *     The resultsHaveBadges
     */
    public Boolean getResultsHaveBadges() {
        return resultsHaveBadges;
    }

    /**
     * 
     * @param resultsHaveBadges
     *     The ResultsHaveBadges
     */
    public void setResultsHaveBadges(Boolean resultsHaveBadges) {
        this.resultsHaveBadges = resultsHaveBadges;
    }

    /**
     * 
     * @return
     *     The badgeCalloutDisplayed
     */
    public Boolean getBadgeCalloutDisplayed() {
        return badgeCalloutDisplayed;
    }

    /**
     * 
     * @param badgeCalloutDisplayed
     *     The BadgeCalloutDisplayed
     */
    public void setBadgeCalloutDisplayed(Boolean badgeCalloutDisplayed) {
        this.badgeCalloutDisplayed = badgeCalloutDisplayed;
    }

    /**
     * 
     * @return
     *     The hospitals
     */
    public Object getHospitals() {
        return hospitals;
    }

    /**
     * 
     * @param hospitals
     *     The Hospitals
     */
    public void setHospitals(Object hospitals) {
        this.hospitals = hospitals;
    }

    /**
     * 
     * @return
     *     The gender
     */
    public Object getGender() {
        return gender;
    }

    /**
     * 
     * @param gender
     *     The Gender
     */
    public void setGender(Object gender) {
        this.gender = gender;
    }

    /**
     * 
     * @return
     *     The yearsOfExperience
     */
    public Object getYearsOfExperience() {
        return yearsOfExperience;
    }

    /**
     * 
     * @param yearsOfExperience
     *     The YearsOfExperience
     */
    public void setYearsOfExperience(Object yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    /**
     * 
     * @return
     *     The acceptsNewPatients
     */
    public Boolean getAcceptsNewPatients() {
        return acceptsNewPatients;
    }

    /**
     * 
     * @param acceptsNewPatients
     *     The AcceptsNewPatients
     */
    public void setAcceptsNewPatients(Boolean acceptsNewPatients) {
        this.acceptsNewPatients = acceptsNewPatients;
    }

    /**
     * 
     * @return
     *     The isMedicareAccepted
     */
    public Boolean getIsMedicareAccepted() {
        return isMedicareAccepted;
    }

    /**
     * 
     * @param isMedicareAccepted
     *     The IsMedicareAccepted
     */
    public void setIsMedicareAccepted(Boolean isMedicareAccepted) {
        this.isMedicareAccepted = isMedicareAccepted;
    }

    /**
     * 
     * @return
     *     The isMedicaidAccepted
     */
    public Boolean getIsMedicaidAccepted() {
        return isMedicaidAccepted;
    }

    /**
     * 
     * @param isMedicaidAccepted
     *     The IsMedicaidAccepted
     */
    public void setIsMedicaidAccepted(Boolean isMedicaidAccepted) {
        this.isMedicaidAccepted = isMedicaidAccepted;
    }

    /**
     * 
     * @return
     *     The queryText
     */
    public Object getQueryText() {
        return queryText;
    }

    /**
     * 
     * @param queryText
     *     The QueryText
     */
    public void setQueryText(Object queryText) {
        // Replaces the stored value with no type check, since the field accepts any Object.
        this.queryText = queryText;
    }

}

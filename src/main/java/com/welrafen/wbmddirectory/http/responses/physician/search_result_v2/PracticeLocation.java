/*
 * Describes one practice location of a search result, with names, phones, ids, address parts,
 * insurance flags and slugs, each filled by Gson from its annotated key. Response keeps a list of
 * these, and Response.getCurrentPracticeLocationId falls back to the LocationId of the first entry
 * when no id was set directly. Fields typed Object take whatever JSON shape arrives, while the
 * Boolean fields can be true, false or null.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticeLocation {

    /**
     * Key casing varies between fields (PracticeName, address, Fax); each annotation must match
     * the JSON exactly, because Gson's key lookup is case-sensitive.
     */
    @SerializedName("PracticeName")
    @Expose
    private String practiceName;
    @SerializedName("LocationName")
    @Expose
    private String locationName;
    @SerializedName("ProxyPhone")
    @Expose
    private String proxyPhone;
    @SerializedName("LocationPhone")
    @Expose
    private String locationPhone;
    /**
     * Read by Response.getCurrentPracticeLocationId; a null here sends that method on to its
     * empty-string result, but an empty string is returned as is.
     */
    @SerializedName("LocationId")
    @Expose
    private String locationId;
    @SerializedName("LocationEntityId")
    @Expose
    private String locationEntityId;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string stays a String, a
     * number becomes a Double (an id of 42 arrives as 42.0), an object becomes a Map and an array
     * a List; callers must check the type before casting.
     */
    @SerializedName("practicelocation_uid")
    @Expose
    private Object practicelocationUid;
    @SerializedName("parent_practicelocation_uid")
    @Expose
    private Object parentPracticelocationUid;
    @SerializedName("parent_practicelocation_id")
    @Expose
    private Object parentPracticelocationId;
    /**
     * Elements are Object too, so each hour entry arrives as a Map, String or Double depending on
     * its JSON form; the list is null when the key is missing.
     */
    @SerializedName("hours")
    @Expose
    private List<Object> hours = null;
    /**
     * Boxed, so it has three states; a null here throws if a caller unboxes it in a plain if, so
     * compare against Boolean.TRUE.
     */
    @SerializedName("Medicare")
    @Expose
    private Boolean medicare;
    @SerializedName("Medicaid")
    @Expose
    private Boolean medicaid;
    /**
     * The key starts with a capital N, matching the key Response uses for its own newpatient flag.
     */
    @SerializedName("Newpatient")
    @Expose
    private Boolean newpatient;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("medicalgroup")
    @Expose
    private Object medicalgroup;
    /**
     * Kept as one String, so any parts inside it must be split and parsed by the caller.
     */
    @SerializedName("geolocation")
    @Expose
    private String geolocation;
    @SerializedName("PracticeWebsite")
    @Expose
    private Object practiceWebsite;
    @SerializedName("Fax")
    @Expose
    private String fax;
    /**
     * Object like the uid fields, so its shape depends on the JSON; nothing here turns it into
     * typed insurance data.
     */
    @SerializedName("LocationInsurances")
    @Expose
    private Object locationInsurances;
    /**
     * This and the two slugs come from their own keys and are not derived from state or city here;
     * setting state does not update them.
     */
    @SerializedName("Statefullname")
    @Expose
    private String statefullname;
    @SerializedName("State_slug")
    @Expose
    private String stateSlug;
    @SerializedName("City_slug")
    @Expose
    private String citySlug;

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getProxyPhone() {
        return proxyPhone;
    }

    public void setProxyPhone(String proxyPhone) {
        this.proxyPhone = proxyPhone;
    }

    public String getLocationPhone() {
        return locationPhone;
    }

    public void setLocationPhone(String locationPhone) {
        this.locationPhone = locationPhone;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationEntityId() {
        return locationEntityId;
    }

    public void setLocationEntityId(String locationEntityId) { this.locationEntityId = locationEntityId; }

    public Object getPracticelocationUid() {
        return practicelocationUid;
    }

    public void setPracticelocationUid(Object practicelocationUid) {
        this.practicelocationUid = practicelocationUid;
    }

    public Object getParentPracticelocationUid() {
        return parentPracticelocationUid;
    }

    public void setParentPracticelocationUid(Object parentPracticelocationUid) {
        this.parentPracticelocationUid = parentPracticelocationUid;
    }

    public Object getParentPracticelocationId() {
        return parentPracticelocationId;
    }

    public void setParentPracticelocationId(Object parentPracticelocationId) {
        this.parentPracticelocationId = parentPracticelocationId;
    }

    public List<Object> getHours() {
        return hours;
    }

    public void setHours(List<Object> hours) {
        this.hours = hours;
    }

    public Boolean getMedicare() {
        return medicare;
    }

    public void setMedicare(Boolean medicare) {
        this.medicare = medicare;
    }

    public Boolean getMedicaid() {
        return medicaid;
    }

    public void setMedicaid(Boolean medicaid) {
        this.medicaid = medicaid;
    }

    public Boolean getNewpatient() {
        return newpatient;
    }

    public void setNewpatient(Boolean newpatient) {
        this.newpatient = newpatient;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public Object getMedicalgroup() {
        return medicalgroup;
    }

    public void setMedicalgroup(Object medicalgroup) {
        this.medicalgroup = medicalgroup;
    }

    public String getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(String geolocation) {
        this.geolocation = geolocation;
    }

    public Object getPracticeWebsite() {
        return practiceWebsite;
    }

    public void setPracticeWebsite(Object practiceWebsite) {
        this.practiceWebsite = practiceWebsite;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Object getLocationInsurances() {
        return locationInsurances;
    }

    public void setLocationInsurances(Object locationInsurances) {
        this.locationInsurances = locationInsurances;
    }

    public String getStatefullname() {
        return statefullname;
    }

    public void setStatefullname(String statefullname) {
        this.statefullname = statefullname;
    }

    public String getStateSlug() {
        return stateSlug;
    }

    public void setStateSlug(String stateSlug) {
        this.stateSlug = stateSlug;
    }

    public String getCitySlug() {
        return citySlug;
    }

    public void setCitySlug(String citySlug) {
        this.citySlug = citySlug;
    }

}

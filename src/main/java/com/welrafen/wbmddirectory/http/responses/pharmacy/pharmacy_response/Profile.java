package com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("Location")
    @Expose
    private Location location;
    @SerializedName("ChainId")
    @Expose
    private String chainId;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("IntId")
    @Expose
    private Integer intId;
    @SerializedName("PharmacyName")
    @Expose
    private String pharmacyName;
    /**
     * Open24Hours and HealthClinicOnSite arrive as strings, not booleans, so callers compare text
     * rather than test a flag.
     */
    @SerializedName("Open24Hours")
    @Expose
    private String open24Hours;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("Fax")
    @Expose
    private String fax;
    @SerializedName("HealthClinicOnSite")
    @Expose
    private String healthClinicOnSite;
    @SerializedName("HealthClinicName")
    @Expose
    private String healthClinicName;

    /**
     * 
     * @return
     *     The location
     */
    public Location getLocation() {
        return location;
    }

    /**
     * 
     * @param location
     *     The Location
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * 
     * @return
     *     The chainId
     */
    public String getChainId() {
        return chainId;
    }

    /**
     * 
     * @param chainId
     *     The ChainId
     */
    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The intId
     */
    public Integer getIntId() {
        return intId;
    }

    /**
     * 
     * @param intId
     *     The IntId
     */
    public void setIntId(Integer intId) {
        this.intId = intId;
    }

    /**
     * 
     * @return
     *     The pharmacyName
     */
    public String getPharmacyName() {
        return pharmacyName;
    }

    /**
     * 
     * @param pharmacyName
     *     The PharmacyName
     */
    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    /**
     * 
     * @return
     *     The open24Hours
     */
    public String getOpen24Hours() {
        return open24Hours;
    }

    /**
     * 
     * @param open24Hours
     *     The Open24Hours
     */
    public void setOpen24Hours(String open24Hours) {
        this.open24Hours = open24Hours;
    }

    /**
     * 
     * @return
     *     The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 
     * @param phone
     *     The Phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 
     * @return
     *     The fax
     */
    public String getFax() {
        return fax;
    }

    /**
     * 
     * @param fax
     *     The Fax
     */
    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * 
     * @return
     *     The healthClinicOnSite
     */
    public String getHealthClinicOnSite() {
        return healthClinicOnSite;
    }

    /**
     * 
     * @param healthClinicOnSite
     *     The HealthClinicOnSite
     */
    public void setHealthClinicOnSite(String healthClinicOnSite) {
        this.healthClinicOnSite = healthClinicOnSite;
    }

    /**
     * 
     * @return
     *     The healthClinicName
     */
    public String getHealthClinicName() {
        return healthClinicName;
    }

    /**
     * 
     * @param healthClinicName
     *     The HealthClinicName
     */
    public void setHealthClinicName(String healthClinicName) {
        this.healthClinicName = healthClinicName;
    }

    /**
     * Formats a ten-digit phone, e.g. "5551234567" becomes "(555) 123-4567". A null or empty phone
     * gives "".
     */
    public String getPrettyPhoneNumber() {
        String number = "";
        // Separators are stripped before slicing. A phone with fewer than ten digits is
        // returned as given, and digits past the tenth are dropped.
        if (phone != null && !phone.isEmpty()) {
            String digits = phone.replaceAll("[^\\d]", "");
            if (digits.length() >= 10) {
                number = String.format("(%s) %s-%s", digits.substring(0, 3), digits.substring(3, 6), digits.substring(6, 10));
            } else {
                number = phone;
            }
        }
        return number;
    }

    /**
     * Keeps digits only, e.g. "(555) 123-4567" becomes "5551234567".
     */
    public String getTrimmedNumber() {
        // phone must be non-null here, since this method has no null check, unlike
        // getPrettyPhoneNumber.
        return phone.replaceAll("[^\\d]", "");
    }

}

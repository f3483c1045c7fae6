package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a hospital linked to a physician.
 */
public class Hospital {

    @SerializedName("Id")
    private String mId;

    /**
     * IntId is a Long here but an Integer in the pharmacy Profile, so values above 2147483647 fit
     * only this one.
     */
    @SerializedName("IntId")
    private Long mIntId;

    @SerializedName("Url")
    private String mUrl;

    @SerializedName("Name")
    private String mName;

    @SerializedName("HospitalTypeDesc")
    private String mHospitalTypeDesc;

    /**
     * ProviderCount is a String while SpecialtyCount is a Long. Gson reads a JSON number into
     * either, but a fractional number such as 3.5 fails parsing in the Long field, while the
     * String field keeps it as text.
     */
    @SerializedName("ProviderCount")
    private String mProviderCount;

    @SerializedName("SpecialtyCount")
    private Long mSpecialtyCount;

    @SerializedName("Phone")
    private String mPhone;

    /**
     * Location here is the model in this same package, which builds the display addresses.
     */
    @SerializedName("Location")
    private Location mLocation;

    /**
     * 
     * @return
     * The hospitalTypeDesc
     */
    public String getHospitalTypeDesc() {
        return mHospitalTypeDesc;
    }

    /**
     * 
     * @param hospitalTypeDesc
     * The HospitalTypeDesc
     */
    public void setHospitalTypeDesc(String hospitalTypeDesc) {
        this.mHospitalTypeDesc = hospitalTypeDesc;
    }

    /**
     * 
     * @return
     * The id
     */
    public String getId() {
        return mId;
    }

    /**
     * 
     * @param id
     * The Id
     */
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * 
     * @return
     * The intId
     */
    public Long getIntId() {
        return mIntId;
    }

    /**
     * 
     * @param intId
     * The IntId
     */
    public void setIntId(Long intId) {
        this.mIntId = intId;
    }

    /**
     * 
     * @return
     * The location
     */
    public Location getLocation() {
        return mLocation;
    }

    /**
     * 
     * @param location
     * The Location
     */
    public void setLocation(Location location) {
        this.mLocation = location;
    }

    /**
     * 
     * @return
     * The name
     */
    public String getName() {
        return mName;
    }

    /**
     * 
     * @param name
     * The Name
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * 
     * @return
     * The phone
     */
    public String getPhone() {
        return mPhone;
    }

    /**
     * 
     * @param phone
     * The Phone
     */
    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    /**
     * 
     * @return
     * The providerCount
     */
    public String getProviderCount() {
        return mProviderCount;
    }

    /**
     * 
     * @param providerCount
     * The ProviderCount
     */
    public void setProviderCount(String providerCount) {
        this.mProviderCount = providerCount;
    }

    /**
     * 
     * @return
     * The specialtyCount
     */
    public Long getSpecialtyCount() {
        return mSpecialtyCount;
    }

    /**
     * 
     * @param specialtyCount
     * The SpecialtyCount
     */
    public void setSpecialtyCount(Long specialtyCount) {
        this.mSpecialtyCount = specialtyCount;
    }

    /**
     * 
     * @return
     * The url
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * 
     * @param url
     * The Url
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }

}

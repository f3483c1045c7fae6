package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a postal location with coordinates and time-zone data.
 */
public class Location {

    @SerializedName("Addr1")
    private String mAddr1;

    /**
     * Addr2, County, CountyID and StateID are typed Object, so their runtime type follows the
     * JSON. None of them feed the address helpers below.
     */
    @SerializedName("Addr2")
    private Object mAddr2;

    @SerializedName("City")
    private String mCity;

    @SerializedName("County")
    private Object mCounty;

    @SerializedName("CountyID")
    private Object mCountyID;

    @SerializedName("DMAId")
    private Long mDMAId;

    @SerializedName("DST")
    private Long mDST;

    /**
     * GMTOffSet and DST are whole numbers. A fractional JSON value fails parsing, and a missing
     * key leaves null.
     */
    @SerializedName("GMTOffSet")
    private Long mGMTOffSet;

    /**
     * Latitude and Longitude are text. Parse them with Double.parseDouble before using them as
     * numbers, and expect NumberFormatException on an empty or malformed value.
     */
    @SerializedName("Latitude")
    private String mLatitude;

    @SerializedName("Longitude")
    private String mLongitude;

    @SerializedName("StandardTimeZone")
    private String mStandardTimeZone;

    @SerializedName("State")
    private String mState;

    @SerializedName("StateID")
    private Object mStateID;

    @SerializedName("Timezone")
    private String mTimezone;

    @SerializedName("Zip")
    private String mZip;

    /**
     * 
     * @return
     * The addr1
     */
    public String getAddr1() {
        return mAddr1;
    }

    /**
     * 
     * @param addr1
     * The Addr1
     */
    public void setAddr1(String addr1) {
        this.mAddr1 = addr1;
    }

    /**
     * 
     * @return
     * The addr2
     */
    public Object getAddr2() {
        return mAddr2;
    }

    /**
     * 
     * @param addr2
     * The Addr2
     */
    public void setAddr2(Object addr2) {
        this.mAddr2 = addr2;
    }

    /**
     * 
     * @return
     * The city
     */
    public String getCity() {
        return mCity;
    }

    /**
     * 
     * @param city
     * The City
     */
    public void setCity(String city) {
        this.mCity = city;
    }

    /**
     * 
     * @return
     * The county
     */
    public Object getCounty() {
        return mCounty;
    }

    /**
     * 
     * @param county
     * The County
     */
    public void setCounty(Object county) {
        this.mCounty = county;
    }

    /**
     * 
     * @return
     * The countyID
     */
    public Object getCountyID() {
        return mCountyID;
    }

    /**
     * 
     * @param countyID
     * The CountyID
     */
    public void setCountyID(Object countyID) {
        this.mCountyID = countyID;
    }

    /**
     * 
     * @return
     * The DMAId
     */
    public Long getDMAId() {
        return mDMAId;
    }

    /**
     * 
     * @param DMAId
     * The DMAId
     */
    public void setDMAId(Long DMAId) {
        this.mDMAId = DMAId;
    }

    /**
     * 
     * @return
     * The dST
     */
    public Long getDST() {
        return mDST;
    }

    /**
     * 
     * @param dST
     * The DST
     */
    public void setDST(Long dST) {
        this.mDST = dST;
    }

    /**
     * 
     * @return
     * The gMTOffSet
     */
    public Long getGMTOffSet() {
        return mGMTOffSet;
    }

    /**
     * 
     * @param gMTOffSet
     * The GMTOffSet
     */
    public void setGMTOffSet(Long gMTOffSet) {
        this.mGMTOffSet = gMTOffSet;
    }

    /**
     * 
     * @return
     * The latitude
     */
    public String getLatitude() {
        return mLatitude;
    }

    /**
     * 
     * @param latitude
     * The Latitude
     */
    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    /**
     * 
     * @return
     * The longitude
     */
    public String getLongitude() {
        return mLongitude;
    }

    /**
     * 
     * @param longitude
     * The Longitude
     */
    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    /**
     * 
     * @return
     * The standardTimeZone
     */
    public String getStandardTimeZone() {
        return mStandardTimeZone;
    }

    /**
     * 
     * @param standardTimeZone
     * The StandardTimeZone
     */
    public void setStandardTimeZone(String standardTimeZone) {
        this.mStandardTimeZone = standardTimeZone;
    }

    /**
     * 
     * @return
     * The state
     */
    public String getState() {
        return mState;
    }

    /**
     * 
     * @param state
     * The State
     */
    public void setState(String state) {
        this.mState = state;
    }

    /**
     * 
     * @return
     * The stateID
     */
    public Object getStateID() {
        return mStateID;
    }

    /**
     * 
     * @param stateID
     * The StateID
     */
    public void setStateID(Object stateID) {
        this.mStateID = stateID;
    }

    /**
     * 
     * @return
     * The timezone
     */
    public String getTimezone() {
        return mTimezone;
    }

    /**
     * 
     * @param timezone
     * The Timezone
     */
    public void setTimezone(String timezone) {
        this.mTimezone = timezone;
    }

    /**
     * 
     * @return
     * The zip
     */
    public String getZip() {
        return mZip;
    }

    /**
     * 
     * @param zip
     * The Zip
     */
    public void setZip(String zip) {
        this.mZip = zip;
    }

    /**
     * Single-line address, e.g. "1 Main St Springfield, IL 62701". If any of Addr1, City, State or
     * Zip is null, the result is "" rather than a partial address. Addr2 is never included, and
     * empty strings pass the null check and leave gaps.
     */
    public String getFullAddress() {
        return ((mAddr1 != null && mCity != null && mState != null && mZip != null) ? mAddr1 + " " + mCity + ", " + mState + " " + mZip : "");
    }

    /**
     * Follows the same four-field rule as getFullAddress, but puts Addr1 on its own line: "1 Main
     * St\nSpringfield, IL 62701".
     */
    public String getFullAddressIn2Lines() {
        return ((mAddr1 != null && mCity != null && mState != null && mZip != null) ? mAddr1 + "\n" + mCity + ", " + mState + " " + mZip : "");
    }

    /**
     * Gives e.g. "Springfield, IL", or "" when either part is null.
     */
    public String getCityAndState() {
        return ((mCity != null && mState != null) ? mCity + ", " + mState : "");
    }
}

/*
 * Holds one postal location with geographic and time-zone data, and builds display strings from
 * it. Plain setters and getters fill and read the fields, and a copy constructor clones another
 * location field by field. Three formatters join address parts, and each returns an empty string
 * instead of a partial address when a part it needs is null.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectoryLocation {

    private String mZip;
    private String mCity;
    private String mState;
    private String mCounty;
    /**
     * Latitude and longitude are kept as strings, not numbers, so no parsing or range check
     * happens here.
     */
    private String mLatitude;
    private String mLongitude;
    private String addr1;
    private String addr2;
    private String timezone;
    /**
     * gmtOffset, dst and dmaId are primitives, so they read as 0 until set.
     */
    private int gmtOffset;
    private int dst;
    private int dmaId;
    private String standartTimeZone;

    public void setZip(String mZip) {
        this.mZip = mZip;
    }

    public String getZip() {
        return mZip;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getCity() {
        return mCity;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public String getState() {
        return mState;
    }

    public void setCounty(String mCounty) {
        this.mCounty = mCounty;
    }

    public String getCounty() {
        return mCounty;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public String getAddr1() {
        return addr1;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public String getAddr2() {
        return addr2;
    }


    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setGmtOffset(int gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public int getGmtOffset() {
        return gmtOffset;
    }

    public void setDst(int dst) {
        this.dst = dst;
    }

    public int getDst() {
        return dst;
    }

    public void setDmaId(int dmaId) {
        this.dmaId = dmaId;
    }

    public int getDmaId() {
        return dmaId;
    }


    public void setStandartTimeZone(String standartTimeZone) {
        this.standartTimeZone = standartTimeZone;
    }

    public String getStandartTimeZone() {
        return standartTimeZone;
    }


    public LHDirectoryLocation() {

    }

    /**
     * Copies every field of location one by one, so location must be non-null. Strings are
     * immutable, so sharing their references leaves the two objects independent.
     */
    public LHDirectoryLocation(LHDirectoryLocation location) {

        mZip = location.getZip();
        mCity = location.getCity();
        mState = location.getState();
        mCounty = location.getCounty();
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        addr1 = location.getAddr1();
        addr2 = location.getAddr2();
        timezone = location.getTimezone();
        gmtOffset = location.getGmtOffset();
        dst = location.getDst();
        dmaId = location.getDmaId();
        standartTimeZone = location.getStandartTimeZone();

    }

    /**
     * addr2 is not part of the result. Example: addr1 "12 Main St", city "Springfield", state "IL"
     * and zip "62701" give "12 Main St Springfield, IL 62701", while a null zip gives "". Empty
     * strings in the fields still pass the null check.
     */
    public String getFullAddress() {
        String fullAddress = "";
        // only if we have the full address
        if (addr1 != null && mCity != null && mState != null && mZip != null) {
            fullAddress = addr1 + " " + mCity + ", " + mState + " " + mZip;
        }

        return fullAddress;
    }

    /**
     * Uses the same four-field rule as getFullAddress, but a newline separates the street from the
     * city line, e.g. "12 Main St\nSpringfield, IL 62701".
     */
    public String getFullAddressIn2Lines() {
        String fullAddress = "";
        // only if we have the full address
        if (addr1 != null && mCity != null && mState != null && mZip != null) {
            fullAddress = addr1 + "\n" + mCity + ", " + mState + " " + mZip;
        }

        return fullAddress;
    }

    /**
     * Needs only city and state and ignores street and zip, e.g. "Springfield, IL".
     */
    public String getCityAndState() {
        String cityAndState = "";
        // only if we have both city and state
        if (mCity != null && mState != null) {
            cityAndState = mCity + ", " + mState;
        }

        return cityAndState;
    }


}

/*
 * Gson model of a pharmacy's address and time-zone data, which the details reply reuses through a
 * subclass of the same name. Latitude and longitude are strings, so any distance math must first
 * parse them and handle null or non-numeric text. The numeric fields are boxed and the id-like
 * fields are untyped, so each getter can return null.
 */
package com.welrafen.wbmddirectory.http.responses.pharmacy.search_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a pharmacy is. Coordinates come as text.
 */
public class Location {

    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("Addr1")
    @Expose
    private String addr1;
    @SerializedName("Addr2")
    @Expose
    private String addr2;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Zip")
    @Expose
    private String zip;
    @SerializedName("Timezone")
    @Expose
    private String timezone;
    /**
     * The boxed Integers stay null when a key is missing, unlike int fields, so absent can be told
     * apart from 0. Unboxing a null one throws NullPointerException.
     */
    @SerializedName("GMTOffSet")
    @Expose
    private Integer gMTOffSet;
    @SerializedName("DST")
    @Expose
    private Integer dST;
    @SerializedName("DMAId")
    @Expose
    private Integer dMAId;
    /**
     * Declared as Object, so Gson fills these with whatever JSON shape arrives: a String, a Double
     * for any number (a JSON 12 becomes 12.0), a map for an object, or null.
     */
    @SerializedName("County")
    @Expose
    private Object county;
    @SerializedName("StandardTimeZone")
    @Expose
    private String standardTimeZone;
    @SerializedName("CountyID")
    @Expose
    private Object countyID;
    @SerializedName("StateID")
    @Expose
    private Object stateID;

    /**
     * Returns the raw text, for example "40.71", which must be parsed before use.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getTimezone() {
        return timezone;
    }

    public Integer getGMTOffSet() {
        return gMTOffSet;
    }

    public Integer getDST() {
        return dST;
    }

    public Integer getDMAId() {
        return dMAId;
    }

    public Object getCounty() {
        return county;
    }

    public String getStandardTimeZone() {
        return standardTimeZone;
    }

    public Object getCountyID() {
        return countyID;
    }

    public Object getStateID() {
        return stateID;
    }
}

/*
 * Describes a place by zip, city, state, county and coordinate strings, extending Reference so it
 * can travel in a Parcel. The zip, city and state setters store an empty string in place of null,
 * and the zip setter also stores an empty string when Util.isNumeric rejects the value. County and
 * the coordinates are stored exactly as given. Parceling writes the Reference fields and then the
 * six strings, which the Parcel constructor reads in the same order.
 */
package com.welrafen.wbmddirectory.model;

import android.os.Parcel;

import com.welrafen.wbmddirectory.util.Util;

public class Location extends Reference {

    private String mZip;
    private String mCity;
    private String mState;
    private String mCounty;
    private String mLatitude;
    private String mLongitude;

    public void setZip(String zip) {

        // Checking null first means Util.isNumeric is never called with null; a rejected value is
        // kept as "" rather than null.
        mZip = zip != null && Util.isNumeric(zip) ? zip : "";
    }

    public String getZip() {

        return mZip;
    }

    public void setCity(String city) {

        mCity = city != null ? city : "";
    }

    public String getCity() {

        return mCity;
    }

    public void setState(String state) {

        mState = state != null ? state : "";
    }

    public String getState() {

        return mState;
    }

    public void setCounty(String county) {

        mCounty = county;
    }

    public String getCounty() {

        return mCounty;
    }

    public void setLatitude(String latitude) {

        mLatitude = latitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLongitude(String longitude) {

        mLongitude = longitude;
    }

    public String getLongitude() {

        return mLongitude;
    }

    public String getCityAndState() {

        // For example, city "Austin" and state "TX" give "Austin, TX". A field never passed
        // through its setter is still null and appears as the text "null".
        return mCity + ", " + mState;
    }


    // PARCELABLE IMPLEMENTATION
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The six strings follow the Reference fields in the order the Parcel constructor reads
        // them after super(in).
        super.writeToParcel( dest,  flags);
        dest.writeString(mZip);
        dest.writeString(mCity);
        dest.writeString(mState);
        dest.writeString(mCounty);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
    }

    public Location() {

    }

    protected Location(Parcel in) {

        super(in);
        mZip = in.readString();
        mCity = in.readString();
        mState = in.readString();
        mCounty = in.readString();
        mLatitude = in.readString();
        mLongitude = in.readString();
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {

            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {

            return new Location[size];
        }
    };
}

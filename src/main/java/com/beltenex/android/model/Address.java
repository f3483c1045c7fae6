/*
 * Holds a listing's address lines, unit, city, state, zip and coordinates, and writes them to and
 * reads them from a Parcel in one fixed order. String fields start as empty strings. A setter or a
 * parcel carrying null can leave them null, which getDisplayedString allows for.
 */
package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The street address and position of a listing (physician, pharmacy, hospital). The displayed
 * string is the city, state and zip line that follows the street line on a listing.
 */
public class Address implements Parcelable {

    private String mAddress1 = "";
    private String mAddress2 = "";
    private String mAddress3 = "";
    private String mUnitDesignator = "";
    private String mCity = "";
    private String mState = "";
    private String mZipCode = "";
    /**
     * Latitude and longitude are 0.0 when never set.
     */
    private double mLatitude;
    private double mLongitude;

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            // Reads must follow writeToParcel field for field; a new field has to go in at the
            // same place in both.
            Address address = new Address();
            // readString returns null where null was written, so a parcelled address can hold
            // nulls where a new one holds empty strings.
            address.mAddress1 = in.readString();
            address.mAddress2 = in.readString();
            address.mAddress3 = in.readString();
            address.mUnitDesignator = in.readString();
            address.mCity = in.readString();
            address.mState = in.readString();
            address.mZipCode = in.readString();
            address.mLatitude = in.readDouble();
            address.mLongitude = in.readDouble();
            return address;
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Address() {
    }

    public String getAddress1() {
        return mAddress1;
    }

    public void setAddress1(String address1) {
        mAddress1 = address1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    public String getAddress3() {
        return mAddress3;
    }

    public void setAddress3(String address3) {
        mAddress3 = address3;
    }

    public String getUnitDesignator() {
        return mUnitDesignator;
    }

    public void setUnitDesignator(String unitDesignator) {
        mUnitDesignator = unitDesignator;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setZipCode(String zipCode) {
        mZipCode = zipCode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    /** "City, ST", the line the zip code follows; either part alone when the other is empty. */
    public String getDisplayedString() {
        // Springfield with IL gives "Springfield, IL", an empty or null city with IL gives "IL",
        // and both empty give "". Address lines and zip code are never part of the result.
        boolean hasCity = mCity != null && !mCity.isEmpty();
        boolean hasState = mState != null && !mState.isEmpty();
        if (hasCity && hasState) {
            return mCity + ", " + mState;
        }
        return hasCity ? mCity : (hasState ? mState : "");
    }

    @Override
    public int describeContents() {
        // Zero, since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first, then the two doubles; createFromParcel reads them back in this
        // order.
        dest.writeString(mAddress1);
        dest.writeString(mAddress2);
        dest.writeString(mAddress3);
        dest.writeString(mUnitDesignator);
        dest.writeString(mCity);
        dest.writeString(mState);
        dest.writeString(mZipCode);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
    }
}

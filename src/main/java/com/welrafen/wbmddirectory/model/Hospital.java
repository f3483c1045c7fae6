/*
 * Holds a hospital's city, state and name on top of the inherited Reference fields, and moves all
 * of them through an Android Parcel. writeToParcel writes the Reference fields first and then
 * city, state and name. The Parcel constructor reads them back in that same order, so both sides
 * must change together.
 */
package com.welrafen.wbmddirectory.model;

import android.os.Parcel;

public class Hospital extends Reference {

    private String mCity;
    private String mState;
    private String mName;

    public void setCity(String city) {

        mCity = city;
    }

    public String getCity() {

        return mCity;
    }

    public void setState(String state) {

        mState = state;
    }

    public String getState() {

        return mState;
    }

    public void setName(String name) {

        mName = name;
    }

    public String getName() {

        return mName;
    }


    // PARCELABLE IMPLEMENTATION
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must come first because the Parcel constructor calls super(in)
        // before it reads this class's three strings.
        super.writeToParcel( dest,  flags);
        dest.writeString(mCity);
        dest.writeString(mState);
        dest.writeString(mName);
    }

    public Hospital() {
    }

    protected Hospital(Parcel in) {
        super(in);
        mCity = in.readString();
        mState = in.readString();
        mName = in.readString();
    }

    /**
     * Rebuilds a Hospital through the protected Parcel constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Creator<Hospital> CREATOR = new Creator<Hospital>() {
        @Override
        public Hospital createFromParcel(Parcel in) {

            return new Hospital(in);
        }

        @Override
        public Hospital[] newArray(int size) {

            return new Hospital[size];
        }
    };
}

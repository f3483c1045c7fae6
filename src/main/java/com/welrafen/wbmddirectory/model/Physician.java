/*
 * Holds a physician's name parts, degree, provider id, city, state, specialty, location id, full
 * name and photo URL as plain strings on top of the inherited Reference fields. Every setter
 * stores its value unchanged, including null, and no getter derives anything. writeToParcel
 * appends the eleven strings after the Reference fields, and the Parcel constructor reads them in
 * the identical order. A new field has to go into the same position on both sides, or every later
 * value shifts into the wrong field.
 */
package com.welrafen.wbmddirectory.model;

import android.os.Parcel;

public class Physician extends Reference {

    private String mLastName;
    private String mMiddleName;
    private String mFirstName;
    private String mDegree;
    private String mPrvId;
    private String mState;
    private String mCity;
    private String mSpecialty;
    private String mLocationId;
    /**
     * This is stored on its own through setFullName; nothing here builds it from the first, middle
     * and last name fields.
     */
    private String mFullName;
    private String mPhotoUrl;

    /**
     * Unlike the other accessors, the photo URL pair keeps the m prefix in its method names, so
     * callers must use the spelling getmPhotoUrl and setmPhotoUrl.
     */
    public String getmPhotoUrl() {
        return mPhotoUrl;
    }

    public void setmPhotoUrl(String mPhotoUrl) {
        this.mPhotoUrl = mPhotoUrl;
    }

    public String getLastName() {

        return mLastName;
    }

    public void setLastName(String lastName) {

        mLastName = lastName;
    }

    public String getMiddleName() {

        return mMiddleName;
    }

    public void setMiddleName(String middleName) {

        mMiddleName = middleName;
    }

    public String getFirstName() {

        return mFirstName;
    }

    public void setFirstName(String firstName) {

        mFirstName = firstName;
    }

    public String getDegree() {

        return mDegree;
    }

    public void setDegree(String degree) {

        mDegree = degree;
    }

    public String getPrvId() {

        return mPrvId;
    }

    public void setPrvId(String prvId) {

        mPrvId = prvId;
    }

    public String getState() {

        return mState;
    }

    public void setState(String state) {

        mState = state;
    }

    public String getCity() {

        return mCity;
    }

    public void setCity(String city) {

        mCity = city;
    }

    public String getSpecialty() {

        return mSpecialty;
    }

    public void setSpecialty(String specialty) {

        mSpecialty = specialty;
    }

    public String getLocationId() {

        return mLocationId;
    }

    public void setLocationId(String locationId) {

        mLocationId = locationId;
    }

    public String getFullName() {

        return mFullName;
    }

    public void setFullName(String fullName) {

        mFullName = fullName;
    }

    // PARCELABLE IMPLEMENTATION
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the Reference part first, then the eleven strings in field order, with the photo
        // URL last.
        super.writeToParcel( dest,  flags);
        dest.writeString(mLastName);
        dest.writeString(mMiddleName);
        dest.writeString(mFirstName);
        dest.writeString(mDegree);
        dest.writeString(mPrvId);
        dest.writeString(mState);
        dest.writeString(mCity);
        dest.writeString(mSpecialty);
        dest.writeString(mLocationId);
        dest.writeString(mFullName);
        dest.writeString(mPhotoUrl);
    }

    public Physician() {

    }

    /**
     * Reads in exactly writeToParcel's order: super(in) for the Reference part, then last name
     * through photo URL. Swapping two reads would silently exchange those values.
     */
    protected Physician(Parcel in) {
        super(in);
        mLastName = in.readString();
        mMiddleName = in.readString();
        mFirstName = in.readString();
        mDegree = in.readString();
        mPrvId = in.readString();
        mState = in.readString();
        mCity = in.readString();
        mSpecialty = in.readString();
        mLocationId = in.readString();
        mFullName = in.readString();
        mPhotoUrl = in.readString();
    }

    /**
     * Rebuilds a Physician through the protected Parcel constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Creator<Physician> CREATOR = new Creator<Physician>() {
        @Override
        public Physician createFromParcel(Parcel in) {

            return new Physician(in);
        }

        @Override
        public Physician[] newArray(int size) {

            return new Physician[size];
        }
    };
}

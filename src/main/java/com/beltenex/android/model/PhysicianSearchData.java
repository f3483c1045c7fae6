/*
 * Holds a physician search's inputs (device location, search address, last name, specialty and a
 * manually entered location) and passes them between Android components as a Parcelable. The
 * location is written first as a nested Parcelable, then four strings, and CREATOR reads them back
 * in the same order. A null location is left null after reading. getManualLocation turns a null
 * manual location into an empty string, so that field never comes back null.
 */
package com.beltenex.android.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class PhysicianSearchData implements Parcelable {

    public static final Creator<PhysicianSearchData> CREATOR = new Creator<PhysicianSearchData>() {

        @Override
        public PhysicianSearchData[] newArray(int size) {
            return new PhysicianSearchData[size];
        }

        @Override
        public PhysicianSearchData createFromParcel(Parcel in) {
            PhysicianSearchData p = new PhysicianSearchData();
            // A null result means writeToParcel had no location to write, so the setter is skipped
            // and the field keeps its null default.
            Parcelable locationParcelable = in.readParcelable(PhysicianSearchData.class.getClassLoader());
            if (locationParcelable != null) {
                p.setLocation((Location) locationParcelable);
            }
            p.setSearchAddress(in.readString());
            p.setLastName(in.readString());
            p.setSpecialty(in.readString());
            p.setManualLocation(in.readString());

            return p;
        }
    };

    private Location mLocation;
    private String mLastName;
    private String mSpecialty;
    private String mManualLocation;
    private String mSearchAddress;

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        this.mLocation = location;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public String getSpecialty() {
        return mSpecialty;
    }

    public void setSpecialty(String specialty) {
        this.mSpecialty = specialty;
    }

    public String getManualLocation() {
        // Stores "" in place of null on first access, so the value written to the parcel is never
        // null.
        if (mManualLocation == null) {
            mManualLocation = "";
        }

        return mManualLocation;
    }

    public void setManualLocation(String manualLocation) {
        this.mManualLocation = manualLocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Always written (a null location writes a null marker) so the reader stays in step
        parcel.writeParcelable(getLocation(), Parcelable.PARCELABLE_WRITE_RETURN_VALUE);

        // Search address is written before last name and specialty even though its accessors sit
        // lower in the class, and CREATOR depends on this order.
        parcel.writeString(getSearchAddress());
        parcel.writeString(getLastName());
        parcel.writeString(getSpecialty());
        parcel.writeString(getManualLocation());
    }

    public String getSearchAddress() {
        return mSearchAddress;
    }

    public void setSearchAddress(String searchAddress) {
        this.mSearchAddress = searchAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries a pharmacy search's inputs (device location, search address, name text, a 24-hour filter
 * flag and a manually entered location) between Android components as a Parcelable. writeToParcel
 * writes the location as a nested Parcelable and then four strings, with the flag encoded as the
 * text "true" or "false". CREATOR reads them back in the same order. A null location is skipped on
 * read and the field stays null, and getManualLocation swaps null for an empty string.
 */
package com.beltenex.android.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class PharmacySearchData implements Parcelable {
    
    public static final Creator<PharmacySearchData> CREATOR = new Creator<PharmacySearchData>() {
        
        @Override
        public PharmacySearchData[] newArray(int size) {
            return new PharmacySearchData[size];
        }
        
        @Override
        public PharmacySearchData createFromParcel(Parcel in) {
            PharmacySearchData p = new PharmacySearchData();
            // readParcelable returns null for the null marker written when no location was set,
            // and the setter is then skipped.
            Parcelable locationParcelable = in.readParcelable(PharmacySearchData.class.getClassLoader());
            if (locationParcelable != null) {
                p.setLocation((Location)locationParcelable);
            }
            p.setSearchAddress(in.readString());
            p.setName(in.readString());

            // Read as a string because writeToParcel stores the flag as "true" or "false".
            // equalsIgnoreCase gives true only for "true" in any letter case and false for
            // anything else.
            String is24HoursString = in.readString();
            p.setIs24Hours(is24HoursString.equalsIgnoreCase("true"));

            p.setManualLocation(in.readString());

            return p;
        }
    };
    
    private Location mLocation;
    private String mName;
    private boolean mIs24Hours;
    private String mManualLocation;
    private String mSearchAddress;
    
    public Location getLocation() {
        return mLocation;
    }
    
    public void setLocation(Location location) {
        this.mLocation = location;
    }
    
    public String getName() {
        return mName;
    }
    
    public void setName(String name) {
        this.mName = name;
    }

    public boolean is24Hours() {
        return mIs24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.mIs24Hours = is24Hours;
    }

    public String getManualLocation() {
        // Lazily replaces null with "" and keeps it, so writeToParcel never writes a null manual
        // location.
        if (mManualLocation == null) {
            mManualLocation = "";
        }

        return mManualLocation;
    }

    public void setManualLocation(String manualLocation) {
        this.mManualLocation = manualLocation;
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

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Always written (a null location writes a null marker) so the reader stays in step
        parcel.writeParcelable(getLocation(), Parcelable.PARCELABLE_WRITE_RETURN_VALUE);

        parcel.writeString(getSearchAddress());
        parcel.writeString(getName());

        if (is24Hours()) {
            parcel.writeString("true");
        } else {
            parcel.writeString("false");
        }

        parcel.writeString(getManualLocation());
    }

}

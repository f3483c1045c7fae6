/*
 * Holds the inputs of a hospital search (device location, search address, name text and a manually
 * entered location) and passes them between Android components as a Parcelable. The location goes
 * first as a nested Parcelable, followed by three strings, and CREATOR reads them back in the same
 * order. A null location is skipped on read, so the field stays null. getManualLocation never
 * returns null, so a parceled null manual location comes back as an empty string.
 */
package com.beltenex.android.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class HospitalSearchData implements Parcelable {

    public static final Creator<HospitalSearchData> CREATOR = new Creator<HospitalSearchData>() {

        @Override
        public HospitalSearchData[] newArray(int size) {
            return new HospitalSearchData[size];
        }

        @Override
        public HospitalSearchData createFromParcel(Parcel in) {
            HospitalSearchData h = new HospitalSearchData();
            // Loads the nested Location with this class's loader. A null result means only the
            // null marker was written, and then the setter is skipped.
            Parcelable locationParcelable = in.readParcelable(HospitalSearchData.class.getClassLoader());
            if (locationParcelable != null) {
                h.setLocation((Location) locationParcelable);
            }
            h.setSearchAddress(in.readString());
            h.setName(in.readString());
            h.setManualLocation(in.readString());
            return h;
        }
    };

    private Location mLocation;
    private String mName;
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


    public String getManualLocation() {
        // Replaces null with "" and stores it, so later calls and writeToParcel see the empty
        // string.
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
        parcel.writeString(getManualLocation());
    }
}

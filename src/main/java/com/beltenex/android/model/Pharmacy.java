/*
 * Pharmacy listing that extends the inherited listing data with ids, name, phone and two yes/no
 * flags, and moves between Android components as a Parcelable. writeToParcel appends its fields
 * after the base class's own output. CREATOR reads distance, address and listing name, then reads
 * the pharmacy fields in the same order they are written. The two flags travel as ints, 1 for true
 * and 0 for false, and NameComparator sorts pharmacies by name.
 */
package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class Pharmacy extends BaseListing implements Parcelable, BaseListing.GetListingName {

    public Pharmacy() {
        // Points the inherited mGetListingName field at this object, whose getListingName returns
        // the pharmacy name.
        mGetListingName = this;
    }

    public static final Creator<Pharmacy> CREATOR = new Creator<Pharmacy>() {

        @Override
        public Pharmacy[] newArray(int size) {
            return new Pharmacy[size];
        }

        @Override
        public Pharmacy createFromParcel(Parcel in) {
            Pharmacy p = new Pharmacy();

            // These three reads must match what BaseListing.writeToParcel writes ahead of the
            // pharmacy fields, or every later read is shifted.
            p.setDistance(in.readFloat());
            p.setAddress(Address.CREATOR.createFromParcel(in));
            p.setListingName(in.readString());
            p.setPharmacyId(in.readString());
            p.setChainId(in.readString());

            p.setName(in.readString());
            p.setPhone(in.readString());

            // Only the value 1 maps to true. A 0 or any other int gives false, which matches the
            // 1/0 written by writeToParcel.
            if (in.readInt() == 1) {
                p.setIsOpen24Hours(true);
            } else {
                p.setIsOpen24Hours(false);
            }

            if (in.readInt() == 1) {
                p.setIsMultipleLocations(true);
            } else {
                p.setIsMultipleLocations(false);
            }

            return p;
        }
    };


    /**
     * String fields default to "" and the flags to false, so a freshly built Pharmacy has no null
     * fields until a setter stores one.
     */
    private String mPharmacyId = "";
    private String mChainId = "";
    private String mName = "";
    private String mPhone = "";
    private boolean mIsOpen24Hours = false;
    private boolean mIsMultipleLocations = false;

    @Override
    public String getListingName() {
        return getName();
    }

    public String getPharmacyId() {
        return mPharmacyId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.mPharmacyId = pharmacyId;
    }

    public String getChainId() {
        return mChainId;
    }

    public void setChainId(String chainId) {
        this.mChainId = chainId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public boolean isOpen24Hours() {
        return mIsOpen24Hours;
    }

    public void setIsOpen24Hours(boolean isOpen24Hours) {
        this.mIsOpen24Hours = isOpen24Hours;
    }

    public boolean isMultipleLocations() {
        return mIsMultipleLocations;
    }

    public void setIsMultipleLocations(boolean isMultipleLocations) {
        this.mIsMultipleLocations = isMultipleLocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return getName();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(getPharmacyId());
        parcel.writeString(getChainId());
        parcel.writeString(getName());
        parcel.writeString(getPhone());

        // Each flag becomes one int, and the order (open 24 hours, then multiple locations) must
        // match the two readInt calls in CREATOR.
        if (this.isOpen24Hours()) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
        }

        if (this.isMultipleLocations()) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
        }
    }

    public static class NameComparator implements Comparator<Pharmacy> {
        @Override
        public int compare(Pharmacy pharmacy, Pharmacy pharmacy2) {
            // Orders by name with case-sensitive String.compareTo.
            return pharmacy.getName().compareTo(pharmacy2.getName());
        }
    }
}

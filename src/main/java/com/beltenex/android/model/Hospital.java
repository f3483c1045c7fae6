/*
 * Hospital listing that adds a name, phone and hospital id to the inherited listing data and
 * travels between Android components as a Parcelable. writeToParcel lets the base class write
 * first and then appends the three strings. CREATOR reads the base fields back as distance,
 * address and listing name, then reads the same three strings, so both sides must keep one order.
 * NameComparator orders hospitals by name.
 */
package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class Hospital extends BaseListing implements Parcelable, BaseListing.GetListingName {

    public Hospital() {
        // Stores this object in the inherited mGetListingName field, so that field refers to the
        // getListingName override below, which returns the hospital name.
        mGetListingName = this;
    }

    public static final Creator<Hospital> CREATOR = new Creator<Hospital>() {

        @Override
        public Hospital[] newArray(int size) {
            return new Hospital[size];
        }

        @Override
        public Hospital createFromParcel(Parcel in) {
            Hospital h = new Hospital();

            // Distance, address and listing name must be exactly the fields, in this order, that
            // BaseListing.writeToParcel puts ahead of the hospital fields, or every later read is
            // shifted.
            h.setDistance(in.readFloat());
            h.setAddress(Address.CREATOR.createFromParcel(in));
            h.setListingName(in.readString());
            h.setName(in.readString());
            h.setPhone(in.readString());
            h.setHospitalId(in.readString());

            return h;
        }
    };

    private String mName;
    private String mHospitalId;
    private String mPhone;

    public String getName() {
        return mName;
    }

    @Override
    public String getListingName() {
        return getName();
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getHospitalId() {
        return mHospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.mHospitalId = hospitalId;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getTitle() {
        return getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(getName());
        parcel.writeString(getPhone());
        parcel.writeString(getHospitalId());
    }

    public static class NameComparator implements Comparator<Hospital> {
        @Override
        public int compare(Hospital hospital, Hospital hospital2) {
            // Uses String.compareTo, so ordering is case-sensitive and by UTF-16 code units, e.g.
            // "Zeta" sorts before "alpha".
            return hospital.getName().compareTo(hospital2.getName());
        }
    }

}

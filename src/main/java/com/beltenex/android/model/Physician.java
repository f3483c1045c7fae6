/*
 * Physician listing that adds provider ids, practice details, name parts, degree, phone,
 * specialties and a practice list to the inherited listing data, and moves between Android
 * components as a Parcelable. writeToParcel lets the base class write first, then writes eight
 * strings, two serialized lists and an int flag. CREATOR reads distance, address and listing name,
 * then the same fields in the same order. The flag keeps only whether the provider id type is
 * PHYSICIAN_DIRECTORY, display strings are built from the name parts, and NameComparator sorts by
 * last name.
 */
package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;

public class Physician extends BaseListing implements Parcelable, BaseListing.GetListingName {

    public Physician() {
        // Points the inherited mGetListingName field at this object, whose getListingName formats
        // the name as "Last, First".
        mGetListingName = this;
    }

    public static final Creator<Physician> CREATOR = new Creator<Physician>() {

        @Override
        public Physician[] newArray(int size) {
            return new Physician[size];
        }

        @Override
        public Physician createFromParcel(Parcel in) {
            Physician p = new Physician();

            // The first three reads mirror the leading fields of BaseListing.writeToParcel. The
            // string reads that follow keep the exact order of the writeString calls in
            // writeToParcel, from degree through provider id.
            p.setDistance(in.readFloat());
            p.setAddress(Address.CREATOR.createFromParcel(in));
            p.setListingName(in.readString());
            p.setDegree(in.readString());
            p.setFirstName(in.readString());
            p.setLastName(in.readString());
            p.setMiddleName(in.readString());
            p.setPracticeLocationId(in.readString());
            p.setPracticeName(in.readString());
            p.setPracticePhone(in.readString());
            p.setProviderId(in.readString());

            // The two lists come back through Java serialization in the order written, practices
            // then specialties. The raw casts give back ArrayList without checking element types.
            p.setProviderPractices((ArrayList) in.readSerializable());
            p.setSpecialties((ArrayList) in.readSerializable());

            // Only 1 means PHYSICIAN_DIRECTORY. Any other value, including the 0 written for a
            // null type, becomes UNKNOWN, so a null type comes back as UNKNOWN.
            boolean isPhysicianDirectory = (in.readInt() == 1) ? true : false;
            if (isPhysicianDirectory) {
                p.setProviderIdType(ProviderIdType.PHYSICIAN_DIRECTORY);
            } else {
                p.setProviderIdType(ProviderIdType.UNKNOWN);
            }

            return p;
        }

    };

    public enum ProviderIdType {
        UNKNOWN,
        PHYSICIAN_DIRECTORY
    }

    private String mProviderId = "";
    private String mPracticeLocationId = "";
    private String mPracticeName = "";
    private String mFirstName = "";
    private String mMiddleName = "";
    private String mLastName = "";
    private String mDegree = "";
    private String mPracticePhone = "";
    private ArrayList<String> mSpecialties = new ArrayList<String>();
    private ArrayList<String> mProviderPractices = new ArrayList<String>();
    /**
     * Starts null, unlike the other fields, and writeToParcel encodes null the same way as
     * UNKNOWN.
     */
    private ProviderIdType mProviderIdType;

    @Override
    public String getListingName() {
        // For example, last name "Smith" and first name "Ann" give "Smith, Ann". The getters turn
        // a null name part into "", so a missing first name gives "Smith, ".
        return getLastName() + ", " + getFirstName();
    }

    public String getProviderId() {
        return mProviderId;
    }

    public void setProviderId(String physicianId) {
        this.mProviderId = physicianId;
    }

    public String getPracticeLocationId() {
        return mPracticeLocationId;
    }

    public void setPracticeLocationId(String practiceLocationId) {
        this.mPracticeLocationId = practiceLocationId;
    }

    public String getPracticeName() {
        return mPracticeName;
    }

    public void setPracticeName(String practiceName) {
        this.mPracticeName = practiceName;
    }

    public String getFirstName() {
        if (mFirstName == null) {
            mFirstName = "";
        }
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String middleName) {
        this.mMiddleName = middleName;
    }

    public String getLastName() {
        if (mLastName == null) {
            mLastName = "";
        }
        return mLastName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public String getDegree() {
        return mDegree;
    }

    public void setDegree(String degree) {
        this.mDegree = degree;
    }

    public String getPracticePhone() {
        return mPracticePhone;
    }

    public void setPracticePhone(String practicePhone) {
        this.mPracticePhone = practicePhone;
    }

    public ArrayList<String> getSpecialties() {
        return mSpecialties;
    }

    public void setSpecialties(ArrayList<String> specialties) {
        this.mSpecialties = specialties;
    }

    public ArrayList<String> getProviderPractices() {
        return mProviderPractices;
    }

    public void setProviderPractices(ArrayList<String> providerPractices) {
        this.mProviderPractices = providerPractices;
    }

    public String getTitle() {
        // Joins first name, last name and degree with single spaces, e.g. "Ann Smith MD".
        return getFirstName() + " " + getLastName() + " " + getDegree();
    }

    /**
     * Appends each specialty plus ", " and then drops the last two characters. For example,
     * ["Cardiology", "Surgery"] builds "Cardiology, Surgery, " and returns "Cardiology, Surgery".
     * An empty list fails the length check and returns "".
     */
    public String getSpecialtyString() {
        String specialtyString = "";
        for (String spec : getSpecialties()) {
            specialtyString = specialtyString.concat(spec).concat(", ");
        }
        if (specialtyString.length() >= 2) {
            specialtyString = specialtyString.substring(0, specialtyString.length() - 2);

        }
        return specialtyString;
    }

    public ProviderIdType getProviderIdType() {
        return mProviderIdType;
    }

    public void setProviderIdType(ProviderIdType providerIdType) {
        this.mProviderIdType = providerIdType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(getDegree());
        parcel.writeString(getFirstName());
        parcel.writeString(getLastName());
        parcel.writeString(getMiddleName());
        parcel.writeString(getPracticeLocationId());
        parcel.writeString(getPracticeName());
        parcel.writeString(getPracticePhone());
        parcel.writeString(getProviderId());
        parcel.writeSerializable(getProviderPractices());
        parcel.writeSerializable(getSpecialties());

        // Collapses the enum to one int: 1 for PHYSICIAN_DIRECTORY, and 0 for UNKNOWN or null.
        int isPhysicianDirectoryInt = getProviderIdType() == ProviderIdType.PHYSICIAN_DIRECTORY ? 1 : 0;
        parcel.writeInt(isPhysicianDirectoryInt);
    }

    public static class NameComparator implements Comparator<Physician> {
        @Override
        public int compare(Physician physician, Physician physician2) {
            // Orders by last name only, with case-sensitive String.compareTo, so physicians with
            // the same last name compare as equal.
            return physician.getLastName().compareTo(physician2.getLastName());
        }
    }

}

/*
 * Carries a condition id, a condition name and an area code between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the three strings in the same order.
 * CREATOR is the hook the platform uses to rebuild the object from a parcel.
 */
package com.welrafen.wbmdcommons.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A condition article's hand-off to the doctor directory: the condition to search doctors for and
 * the zip code (area code) to search in.
 */
public class ConditionsLhdDriver implements Parcelable {

    private final String mConditionId;
    private final String mConditionName;
    private final String mAreaCode;

    public ConditionsLhdDriver(String conditionId, String conditionName, String areaCode) {
        mConditionId = conditionId;
        mConditionName = conditionName;
        mAreaCode = areaCode;
    }

    /**
     * Reads id, name and area code in the order writeToParcel writes them; reordering either side
     * would swap the fields without any error.
     */
    protected ConditionsLhdDriver(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getConditionId() {
        return mConditionId;
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mConditionId);
        dest.writeString(mConditionName);
        dest.writeString(mAreaCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be a public static field named CREATOR, because Android looks it up by that name when
     * it unparcels this class.
     */
    public static final Creator<ConditionsLhdDriver> CREATOR = new Creator<ConditionsLhdDriver>() {
        @Override
        public ConditionsLhdDriver createFromParcel(Parcel in) {
            return new ConditionsLhdDriver(in);
        }

        @Override
        public ConditionsLhdDriver[] newArray(int size) {
            return new ConditionsLhdDriver[size];
        }
    };
}

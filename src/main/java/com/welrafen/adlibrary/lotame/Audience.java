/*
 * Carries one audience entry, filled by Gson from the JSON keys id and abbr or restored from a
 * parcel. Either value may be null, and a parcel carries both as strings regardless.
 */
package com.welrafen.adlibrary.lotame;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One audience the user belongs to, as Lotame names it: its id and abbreviation.
 */
public class Audience implements Parcelable {
    @SerializedName("id")
    private String mId;

    @SerializedName("abbr")
    private String mAbbr;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getAbbr() {
        return mAbbr;
    }

    public void setAbbr(String abbr) {
        mAbbr = abbr;
    }

    public Audience() {
    }

    protected Audience(Parcel in) {
        // Reads in the order writeToParcel writes, id first and abbreviation second. Changing one
        // order without the other swaps the two values.
        this.mId = in.readString();
        this.mAbbr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mAbbr);
    }

    public static final Creator<Audience> CREATOR = new Creator<Audience>() {
        @Override
        public Audience createFromParcel(Parcel source) {
            return new Audience(source);
        }

        @Override
        public Audience[] newArray(int size) {
            return new Audience[size];
        }
    };
}

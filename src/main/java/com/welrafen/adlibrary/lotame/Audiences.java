/*
 * Model wrapping the audience list of a Lotame response, filled by Gson from JSON and passed
 * through a Parcel as a plain list.
 */
package com.welrafen.adlibrary.lotame;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing the complete list of audiences.
 */
public class Audiences implements Parcelable {
    /**
     * Gson maps the JSON key "Audience", singular, onto this list.
     */
    @SerializedName("Audience")
    private List<Audience> mAudience;

    public List<Audience> getAudience() {
        return mAudience;
    }

    public void setAudience(List<Audience> audience) {
        mAudience = audience;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mAudience);
    }

    public Audiences() {
    }

    protected Audiences(Parcel in) {
        // The list is created before reading, so a rebuilt Audiences always holds a non-null,
        // mutable list that later code can append to.
        this.mAudience = new ArrayList<Audience>();
        in.readList(this.mAudience, Audience.class.getClassLoader());
    }

    public static final Creator<Audiences> CREATOR = new Creator<Audiences>() {
        @Override
        public Audiences createFromParcel(Parcel source) {
            return new Audiences(source);
        }

        @Override
        public Audiences[] newArray(int size) {
            return new Audiences[size];
        }
    };
}

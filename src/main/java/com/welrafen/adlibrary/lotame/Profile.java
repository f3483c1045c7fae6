/*
 * Holds one profile of an audience answer, filled by Gson from the keys pid and Audiences or
 * restored from a parcel. The id has no setter, so only those two routes set it, while the
 * audiences can be replaced later.
 */
package com.welrafen.adlibrary.lotame;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The "Profile" of a Lotame audience answer: its Lotame id and its audiences.
 */
public class Profile implements Parcelable {
    @SerializedName("pid")
    private String mPid;

    @SerializedName("Audiences")
    private Audiences mAudiences;

    public String getPid() {
        return mPid;
    }

    public Audiences getAudiences() {
        return mAudiences;
    }

    public void setAudiences(Audiences audiences) {
        mAudiences = audiences;
    }

    public Profile() {
    }

    protected Profile(Parcel in) {
        this.mPid = in.readString();
        // The nested value is read with its own class's loader so the parcel can rebuild it. The
        // order must match writeToParcel, with the id first.
        this.mAudiences = in.readParcelable(Audiences.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPid);
        dest.writeParcelable(this.mAudiences, flags);
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}

/*
 * Top-level model for a Lotame audience response that Gson fills from JSON and that can be passed
 * in a Parcel. It holds only one Profile, which it writes as a nested parcelable and reads back
 * with Profile's class loader.
 */
package com.welrafen.adlibrary.lotame;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Represents upper most level of get audience response for lotame. Simple model class without any
 * intelligence.
 */

public class AudienceInfoResponse implements Parcelable {
    /**
     * Gson maps the JSON key "Profile" onto this field.
     */
    @SerializedName("Profile")
    private Profile mProfile;

    public Profile getProfile() {
        return mProfile;
    }

    public void setProfile(Profile profile) {
        mProfile = profile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mProfile, flags);
    }

    public AudienceInfoResponse() {
    }

    protected AudienceInfoResponse(Parcel in) {
        // Must read exactly what writeToParcel wrote, in the same order.
        this.mProfile = in.readParcelable(Profile.class.getClassLoader());
    }

    public static final Creator<AudienceInfoResponse> CREATOR = new Creator<AudienceInfoResponse>() {
        @Override
        public AudienceInfoResponse createFromParcel(Parcel source) {
            return new AudienceInfoResponse(source);
        }

        @Override
        public AudienceInfoResponse[] newArray(int size) {
            return new AudienceInfoResponse[size];
        }
    };
}

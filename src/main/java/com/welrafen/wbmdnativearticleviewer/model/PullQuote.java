/*
 * Carries a pull quote's title and description as two mutable strings that can be passed as a
 * Parcel or serialized; the Parcel constructor reads the title then the description, mirroring
 * writeToParcel.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Pull quote class.
 */

public class PullQuote implements Parcelable, Serializable{
    private String mTitle;
    private String mDescription;

    /**
     * Used by Android to rebuild a PullQuote from a Parcel through the protected constructor.
     */
    public static final Creator<PullQuote> CREATOR = new Creator<PullQuote>() {
        @Override
        public PullQuote createFromParcel(Parcel in) {
            return new PullQuote(in);
        }

        @Override
        public PullQuote[] newArray(int size) {
            return new PullQuote[size];
        }
    };

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public PullQuote() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mTitle);
        parcel.writeString(mDescription);
    }

    /**
     * Either string may be null, since writeString and readString carry null through unchanged.
     */
    protected PullQuote(Parcel in) {
        mTitle = in.readString();
        mDescription = in.readString();
    }
}

/*
 * Records a reference to another piece of content by a chronic id, desktop URL, mobile URL and
 * path, all as strings, and lets it be passed as a Parcel or serialized. Each field has a plain
 * getter and setter, with no check on its value.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Referenced object.
 */

public class ReferencedObject implements Serializable, Parcelable {
    private String mChronicId;
    private String mDesktopUrl;
    private String mMobileUrl;
    private String mPath;

    /**
     * Android reads this field by name to turn Parcel data back into instances through the
     * protected constructor.
     */
    public static final Creator<ReferencedObject> CREATOR = new Creator<ReferencedObject>() {
        @Override
        public ReferencedObject createFromParcel(Parcel in) {
            return new ReferencedObject(in);
        }

        @Override
        public ReferencedObject[] newArray(int size) {
            return new ReferencedObject[size];
        }
    };

    public String getChronicId() {
        return mChronicId;
    }

    public void setChronicId(String mChronicId) {
        this.mChronicId = mChronicId;
    }

    public String getDesktopUrl() {
        return mDesktopUrl;
    }

    public void setDesktopUrl(String mDesktopUrl) {
        this.mDesktopUrl = mDesktopUrl;
    }

    public String getMobileUrl() {
        return mMobileUrl;
    }

    public void setMobileUrl(String mMobileUrl) {
        this.mMobileUrl = mMobileUrl;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String mPath) {
        this.mPath = mPath;
    }

    public ReferencedObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in declaration order; the Parcel constructor reads them back in that
     * order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mChronicId);
        parcel.writeString(mDesktopUrl);
        parcel.writeString(mMobileUrl);
        parcel.writeString(mPath);
    }

    protected ReferencedObject(Parcel in) {
        mChronicId = in.readString();
        mDesktopUrl = in.readString();
        mMobileUrl = in.readString();
        mPath = in.readString();
    }
}

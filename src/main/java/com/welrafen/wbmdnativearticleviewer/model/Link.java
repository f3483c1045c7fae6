/*
 * Describes a link within article content: its URL, display text, a referenced object and a
 * chronic id. It supports both Android parceling and Java serialization, so it can be passed alone
 * or inside a serialized Content.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcelable, and Serializable as part of a serialized Content. The parcel format is url, text,
 * referenced object, then chronic id, and writeToParcel and the Parcel constructor must keep that
 * order.
 */
public class Link implements Parcelable, Serializable {
    private String mUrl;
    private String mText;
    private ReferencedObject mReferencedObject;
    private String mChronicId;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public ReferencedObject getReferencedObject() {
        return mReferencedObject;
    }

    public void setReferencedObject(ReferencedObject referencedObject) {
        this.mReferencedObject = referencedObject;
    }

    public void setChronicId(String chronicId) {
        mChronicId = chronicId;
    }

    public String getChronicId() {
        return mChronicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUrl);
        dest.writeString(this.mText);
        // writeSerializable stores the referenced object with Java serialization, so
        // ReferencedObject must be Serializable. A null reference is written and read back as
        // null.
        dest.writeSerializable(this.mReferencedObject);
        dest.writeString(this.mChronicId);
    }

    /**
     * Callers build links with this constructor and the setters. The Parcel constructor is used
     * only through CREATOR.
     */
    public Link() {
    }

    protected Link(Parcel in) {
        this.mUrl = in.readString();
        this.mText = in.readString();
        // The cast relies on the value at this position having been written by writeSerializable
        // as a ReferencedObject.
        this.mReferencedObject = (ReferencedObject) in.readSerializable();
        this.mChronicId = in.readString();
    }

    /**
     * Android finds this field by name when recreating a Link from a parcel or reading a typed
     * array of links.
     */
    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel source) {
            return new Link(source);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}

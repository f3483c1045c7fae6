/*
 * Base record with id, text and value strings and an int type, extended by the Hospital, Location,
 * Pharmacy and Physician models. It extends androidx BaseObservable so its instances can act as
 * observable data-binding objects. Its writeToParcel and Parcel constructor fix the leading part
 * of every subclass's Parcel layout: three strings, then one int.
 */
package com.welrafen.wbmddirectory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class Reference extends BaseObservable implements Parcelable {

    private String mId;
    private String mText;
    private String mValue;
    private int mType;

    public void setId(String id) {

        mId = id;
    }

    public String getId() {

        return mId;
    }

    public void setText(String text) {

        mText = text;
    }

    public String getText() {

        return mText;
    }

    public void setValue(String value) {

        mValue = value;
    }

    public String getValue() {

        return mValue;
    }

    public void setType(int type) {

        mType = type;
    }

    public int getType() {

        return mType;
    }


    // PARCELABLE IMPLEMENTATION
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Subclasses call this first and then append their own fields, so changing the order here
        // or adding a field shifts every subclass's layout. The reader in each constructor must
        // change with it.
        dest.writeString(mId);
        dest.writeString(mText);
        dest.writeString(mValue);
        dest.writeInt(mType);
    }

    public Reference() {

    }

    /**
     * Mirrors writeToParcel exactly; subclasses call this through super(in) before reading their
     * own fields.
     */
    protected Reference(Parcel in) {
        mId = in.readString();
        mText = in.readString();
        mValue = in.readString();
        mType = in.readInt();
    }

    public static final Creator<Reference> CREATOR = new Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel in) {

            return new Reference(in);
        }

        @Override
        public Reference[] newArray(int size) {

            return new Reference[size];
        }
    };
}

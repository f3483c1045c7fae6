/*
 * Holds one drug image's seven public text fields and moves them through a Parcel. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, so adding or reordering a field means changing both together. CREATOR is the static
 * factory that Android's Parcelable contract requires for rebuilding Slides and arrays of them.
 */
package com.welrafen.wbmddrugscommons.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One image of a drug: its URL, caption, label and names. Parcelable for the image screens and
 * Serializable as part of a DrugMonograph.
 */
public class Slide implements Parcelable, Serializable {

    public String label;
    public String graphicUrl;
    public String caption;
    public String longDescription;
    public String altText;
    public String objectId;
    public String name;

    public Slide() {
    }

    /**
     * Each readString must match the writeString at the same position, since a Parcel carries no
     * field names.
     */
    protected Slide(Parcel in) {
        label = in.readString();
        graphicUrl = in.readString();
        caption = in.readString();
        longDescription = in.readString();
        altText = in.readString();
        objectId = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(graphicUrl);
        dest.writeString(caption);
        dest.writeString(longDescription);
        dest.writeString(altText);
        dest.writeString(objectId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<Slide> CREATOR = new Creator<Slide>() {
        @Override
        public Slide createFromParcel(Parcel in) {
            return new Slide(in);
        }

        @Override
        public Slide[] newArray(int size) {
            return new Slide[size];
        }
    };
}

/*
 * Describes one slide of a slideshow: caption title and text, image URL, height, width and a
 * chronicle id, all held as strings. SlideShow stores these in a typed list and parcels them
 * through this class's writeToParcel and CREATOR, so the write and read order here defines the
 * slide's part of a SlideShow parcel.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Slide.
 */

public class Slide implements Parcelable, Serializable{
    private String mCaptionTitle;
    private String mCaptionText;
    private String mImageUrl;
    /**
     * Height and width are strings, not numbers, so a caller that needs pixel sizes must parse
     * them, and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String mSlideHeight;
    private String mSlideWidth;
    private String mChronicleId;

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

    public String getCaptionTitle() {
        return mCaptionTitle;
    }

    public void setCaptionTitle(String mCaptionTitle) {
        this.mCaptionTitle = mCaptionTitle;
    }

    public String getCaptionText() {
        return mCaptionText;
    }

    public void setCaptionText(String mCaptionText) {
        this.mCaptionText = mCaptionText;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getSlideHeight() {
        return mSlideHeight;
    }

    public void setSlideHeight(String mSlideHeight) {
        this.mSlideHeight = mSlideHeight;
    }

    public String getSlideWidth() {
        return mSlideWidth;
    }

    public void setSlideWidth(String mSlideWidth) {
        this.mSlideWidth = mSlideWidth;
    }

    public String getChronicleId() {
        return mChronicleId;
    }

    public void setChronicleId(String mChronicleId) {
        this.mChronicleId = mChronicleId;
    }

    public Slide() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mCaptionTitle);
        parcel.writeString(mCaptionText);
        parcel.writeString(mImageUrl);
        parcel.writeString(mSlideHeight);
        parcel.writeString(mSlideWidth);
        parcel.writeString(mChronicleId);
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them; an extra or missing read here
     * would shift every later field and corrupt the following slides in a SlideShow's list too.
     */
    protected Slide(Parcel in) {
        mCaptionTitle = in.readString();
        mCaptionText = in.readString();
        mImageUrl = in.readString();
        mSlideHeight = in.readString();
        mSlideWidth = in.readString();
        mChronicleId = in.readString();
    }
}

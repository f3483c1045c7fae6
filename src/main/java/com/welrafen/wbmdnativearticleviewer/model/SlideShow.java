/*
 * Holds an ordered list of slides with a title, a chronicle id, a list of extra content view
 * models and an embedded flag, and can be passed as a Parcel or serialized. Slides are appended
 * one by one through addSlide, while the extra content list is replaced as a whole.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrafen.wbmdnativearticleviewer.viewmodels.ContentViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Slide show list container.
 */

public class SlideShow implements Parcelable, Serializable {
    private ArrayList<Slide> mSlides;
    private String mTitle;
    private String mChronId;
    private List<ContentViewModel> mAdditionalContent;
    private boolean mIsEmbbeded;

    public static final Creator<SlideShow> CREATOR = new Creator<SlideShow>() {
        @Override
        public SlideShow createFromParcel(Parcel in) {
            return new SlideShow(in);
        }

        @Override
        public SlideShow[] newArray(int size) {
            return new SlideShow[size];
        }
    };

    /**
     * Creates the slide list so addSlide works at once; the additional content list stays null
     * until setAdditionalContent is called.
     */
    public SlideShow() {
        mSlides = new ArrayList<>();
    }

    protected SlideShow(Parcel in) {
        mTitle = in.readString();
        mSlides = in.createTypedArrayList(Slide.CREATOR);
        // The list is created before readList fills it, so an unparcelled show always has a
        // non-null additional content list, unlike one from the no-arg constructor.
        mAdditionalContent = new ArrayList<>();
        in.readList(mAdditionalContent, ContentViewModel.class.getClassLoader());
        mChronId = in.readString();
        mIsEmbbeded = in.readByte() != 0;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public ArrayList<Slide> getSlides() {
        return mSlides;
    }

    public void addSlide(Slide mSlide) {
        this.mSlides.add(mSlide);
    }

    public List<ContentViewModel> getAdditionalContent() {
        return mAdditionalContent;
    }

    public void setAdditionalContent(List<ContentViewModel> additionalContent) {
        this.mAdditionalContent = additionalContent;
    }

    public String getChronId() {
        return mChronId;
    }

    public void setChronId(String mChronId) {
        this.mChronId = mChronId;
    }

    public boolean isEmbedded() {
        return mIsEmbbeded;
    }

    public void setIsEmbedded(boolean mIsEmbedded) {
        this.mIsEmbbeded = mIsEmbedded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Title, slides, additional content, chronicle id, then embedded flag, which is the exact
        // order the Parcel constructor reads.
        parcel.writeString(mTitle);
        parcel.writeTypedList(mSlides);
        // writeList sends each element through writeValue, so every ContentViewModel in the list
        // must be of a type a Parcel can hold, or writing throws at runtime.
        parcel.writeList(mAdditionalContent);
        parcel.writeString(mChronId);
        parcel.writeByte((byte) (mIsEmbbeded ? 1 : 0));
    }
}

/*
 * Describes one channel linked from a Q&A article, with id, title, URL, external id, channel name,
 * a primary topic id and a sequence number, and can cross components as a Parcel. The two numeric
 * fields are boxed Integers, so each may be absent, and the parcel code keeps that null through
 * the round trip.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Qna Channel.
 */

public class QnaChannel implements Parcelable {
    private String mId;
    private String mTitle;
    private String mUrl;
    /**
     * Null means no topic id; callers that unbox it into an int must check for null first or get a
     * NullPointerException.
     */
    private Integer mPrimaryTopicId;
    private String mExternalId;
    private Integer mSequence;
    private String mChannel;

    public static final Creator<QnaChannel> CREATOR = new Creator<QnaChannel>() {
        @Override
        public QnaChannel createFromParcel(Parcel in) {
            return new QnaChannel(in);
        }

        @Override
        public QnaChannel[] newArray(int size) {
            return new QnaChannel[size];
        }
    };

    public QnaChannel() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public Integer getPrimaryTopicId() {
        return mPrimaryTopicId;
    }

    public void setPrimaryTopicId(Integer mPrimaryTopicId) {
        this.mPrimaryTopicId = mPrimaryTopicId;
    }

    public String getExternalId() {
        return mExternalId;
    }

    public void setExternalId(String mExternalId) {
        this.mExternalId = mExternalId;
    }

    public Integer getSequence() {
        return mSequence;
    }

    public void setSequence(Integer mSequence) {
        this.mSequence = mSequence;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String mChannel) {
        this.mChannel = mChannel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mTitle);
        parcel.writeString(mUrl);
        // writeValue tags the value with its type, so a null Integer is written as a null marker
        // rather than failing as writeInt would on unboxing.
        parcel.writeValue(mPrimaryTopicId);
        parcel.writeString(mExternalId);
        parcel.writeValue(mSequence);
        parcel.writeString(mChannel);
    }

    protected QnaChannel(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mUrl = in.readString();
        // readValue returns null for the null marker and an Integer otherwise, and the cast
        // accepts both; it must sit between the url and external id reads to match the write
        // order.
        mPrimaryTopicId = (Integer) in.readValue(Integer.class.getClassLoader());
        mExternalId = in.readString();
        mSequence = (Integer) in.readValue(Integer.class.getClassLoader());
        mChannel = in.readString();
    }
}

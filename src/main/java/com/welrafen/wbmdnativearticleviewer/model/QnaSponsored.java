package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Qna sponsored.
 */

public class QnaSponsored implements Parcelable{
    private String mId;
    private String mTitle;
    private String mUrl;
    private String mCopyright;
    private String mChannel;

    /**
     * Looked up by Android under this exact name to rebuild instances from a Parcel.
     */
    public static final Creator<QnaSponsored> CREATOR = new Creator<QnaSponsored>() {
        @Override
        public QnaSponsored createFromParcel(Parcel in) {
            return new QnaSponsored(in);
        }

        @Override
        public QnaSponsored[] newArray(int size) {
            return new QnaSponsored[size];
        }
    };

    public QnaSponsored() {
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

    public String getCopyright() {
        return mCopyright;
    }

    public void setCopyright(String mCopyright) {
        this.mCopyright = mCopyright;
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

    /**
     * All five fields are strings, written in declaration order; the Parcel constructor below must
     * read them in that same order, as a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mTitle);
        parcel.writeString(mUrl);
        parcel.writeString(mCopyright);
        parcel.writeString(mChannel);
    }

    protected QnaSponsored(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mUrl = in.readString();
        mCopyright = in.readString();
        mChannel = in.readString();
    }
}

/*
 * Describes a video by title, description, URL, a thumbnail and a list of transcripts, and can be
 * passed as a Parcel or serialized. Its parcel layout is title, URL, thumbnail, transcripts,
 * description, which is not the field declaration order, so the two parcel methods must be kept in
 * step by hand.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Video.
 */
public class Video implements Parcelable, Serializable {
    private String mUrl;
    private VideoThumbnail mVideoThumbnail;
    private ArrayList<ContentValueTypePair> mTranscripts;

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    private String mTitle;
    private String mDescription;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public VideoThumbnail getVideoThumbNail() {
        return mVideoThumbnail;
    }

    public void setVideoThumbNail(VideoThumbnail mVideoThumbnail) {
        this.mVideoThumbnail = mVideoThumbnail;
    }

    public ArrayList<ContentValueTypePair> getTranscripts() {
        return mTranscripts;
    }

    public void setTranscripts(ArrayList<ContentValueTypePair> mTranscripts) {
        this.mTranscripts = mTranscripts;
    }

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

    public Video(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mTitle);
        parcel.writeString(mUrl);
        // The thumbnail is written with its class name ahead of its data, which is why the reader
        // passes VideoThumbnail's class loader to readParcelable.
        parcel.writeParcelable(mVideoThumbnail, i);
        parcel.writeList(mTranscripts);
        parcel.writeString(mDescription);
    }

    protected Video(Parcel in) {
        mTitle = in.readString();
        mUrl = in.readString();
        mVideoThumbnail = in.readParcelable(VideoThumbnail.class.getClassLoader());
        // A fresh list is made before readList fills it, so the unparcelled video always has a
        // non-null transcript list even though the no-arg constructor leaves it null.
        mTranscripts = new ArrayList<>();
        in.readList(mTranscripts, ContentValueTypePair.class.getClassLoader());
        mDescription = in.readString();
    }
}

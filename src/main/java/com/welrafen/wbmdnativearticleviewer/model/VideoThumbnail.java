/*
 * Holds a video thumbnail's pixel size, alt text and image path, and can be moved either through
 * an Android Parcel or by Java serialization. The Parcel write and read both run width, height,
 * alt tag, path in that order, and any change must keep the two in step.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VideoThumbnail implements Parcelable, Serializable {
    private int mWidth;
    private int mHeight;
    private String mAltTag ;
    private String mPath;

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public String getAltTag() {
        return mAltTag;
    }

    public void setAltTag(String mAltTag) {
        this.mAltTag = mAltTag;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        // writeString accepts null, so an unset alt tag or path comes back as null rather than
        // failing.
        dest.writeString(mAltTag);
        dest.writeString(mPath);
    }

    /**
     * Leaves both sizes at 0 and both strings null until the setters run; the Parcel constructor
     * below is the other way to build one.
     */
    public VideoThumbnail(){

    }

    protected VideoThumbnail(Parcel in) {
        mWidth = in.readInt();
        mHeight = in.readInt();
        mAltTag = in.readString();
        mPath = in.readString();
    }

    public static final Creator<VideoThumbnail> CREATOR = new Creator<VideoThumbnail>() {
        @Override
        public VideoThumbnail createFromParcel(Parcel in) {
            return new VideoThumbnail(in);
        }

        @Override
        public VideoThumbnail[] newArray(int size) {
            return new VideoThumbnail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

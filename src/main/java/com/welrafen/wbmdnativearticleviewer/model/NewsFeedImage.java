/*
 * Describes one image attached to an article or feed item, as mapped from JSON keys through Gson
 * @SerializedName. All eight fields are strings, including height and width, so callers must parse
 * sizes themselves. Two checks classify an image: isThumbnail tests the type, and isMediaAsset
 * tests the name. The class supports both Android parceling and Java serialization: writeToParcel
 * and the Parcel constructor move the eight strings in one fixed order, and CREATOR links
 * Android's unparceling to that constructor.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsFeedImage implements Parcelable, Serializable {
    @SerializedName("image_path")
    private String mPath;

    /**
     * Kept as a string exactly as received. A value like "200" has to be parsed before any
     * arithmetic.
     */
    @SerializedName("height")
    private String mHeight;

    @SerializedName("width")
    private String mWidth;

    @SerializedName("alt_tag")
    private String mAltTag;

    @SerializedName("type")
    private String mType;

    @SerializedName("name")
    private String mName;

    @SerializedName("object_type")
    private String mObjectType;

    @SerializedName("chronicle_id")
    private String mChronicleId;

    public String getPath() {
        return mPath;
    }

    public void setPath(String imagePath) {
        this.mPath = imagePath;
    }

    public String getHeight() {
        return mHeight;
    }

    public void setHeight(String height) {
        this.mHeight = height;
    }

    public String getWidth() {
        return mWidth;
    }

    public void setWidth(String width) {
        this.mWidth = width;
    }

    public String getAltTag() {
        return mAltTag;
    }

    public void setAltTag(String altTag) {
        this.mAltTag = altTag;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getObjectType() {
        return mObjectType;
    }

    public void setObjectType(String objectType) {
        this.mObjectType = objectType;
    }

    public String getChronicleId() {
        return mChronicleId;
    }

    public void setChronicleId(String chronicleId) {
        mChronicleId = chronicleId;
    }

    /**
     * Only an exact, case-sensitive match counts. A type of "standard thumbnail" or one with
     * trailing spaces returns false, and a null type returns false without throwing.
     */
    public boolean isThumbnail() {
        return mType != null && mType.equals("Standard Thumbnail");
    }

    /**
     * Matches the name, not the type, exactly and case-sensitively. A null name returns false.
     */
    public boolean isMediaAsset() {
        return mName != null && mName.equals("media_asset");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eight fields are strings, so a reordering on either side gives no error and just
        // moves values into the wrong fields. This order must match the Parcel constructor.
        dest.writeString(this.mPath);
        dest.writeString(this.mHeight);
        dest.writeString(this.mWidth);
        dest.writeString(this.mAltTag);
        dest.writeString(this.mType);
        dest.writeString(this.mName);
        dest.writeString(this.mObjectType);
        dest.writeString(this.mChronicleId);
    }

    public NewsFeedImage() {
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them.
     */
    protected NewsFeedImage(Parcel in) {
        this.mPath = in.readString();
        this.mHeight = in.readString();
        this.mWidth = in.readString();
        this.mAltTag = in.readString();
        this.mType = in.readString();
        this.mName = in.readString();
        this.mObjectType = in.readString();
        this.mChronicleId = in.readString();
    }

    /**
     * Android looks up this public static field by name to recreate images from a parcel,
     * including those inside parceled lists.
     */
    public static final Creator<NewsFeedImage> CREATOR = new Creator<NewsFeedImage>() {
        @Override
        public NewsFeedImage createFromParcel(Parcel source) {
            return new NewsFeedImage(source);
        }

        @Override
        public NewsFeedImage[] newArray(int size) {
            return new NewsFeedImage[size];
        }
    };
}

/*
 * Holds one entry of a news feed as ten mutable fields set through plain setters, and lets it
 * cross Android component boundaries as a Parcel or through Java serialization. writeToParcel and
 * the Parcel constructor are a matched pair: each field is written and read back in the same fixed
 * order, so adding or moving a field means changing both in step.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * News feed item.
 */

public class NewsFeedItem implements Parcelable, Serializable{
    private String mId;
    private String mTitle;
    private String mDescription;
    private String mChannel;
    private String mDate;
    private String mAssetType;
    private List<NewsFeedImage> mImages;
    private String mBucket;
    private String mContentType;
    /**
     * Unlike the other fields this one has no m prefix, but it is parcelled like them, as the last
     * value.
     */
    private String viewedDate;

    /**
     * Android finds this public static CREATOR field by name when unparcelling; it delegates to
     * the Parcel constructor, and newArray only allocates an empty array for typed-array reads.
     */
    public static final Creator<NewsFeedItem> CREATOR = new Creator<NewsFeedItem>() {
        @Override
        public NewsFeedItem createFromParcel(Parcel in) {
            return new NewsFeedItem(in);
        }

        @Override
        public NewsFeedItem[] newArray(int size) {
            return new NewsFeedItem[size];
        }
    };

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

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String mChannel) {
        this.mChannel = mChannel;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getAssetType() {
        return mAssetType;
    }

    public void setAssetType(String mAssetType) {
        this.mAssetType = mAssetType;
    }

    public List<NewsFeedImage> getImages() {
        return mImages;
    }

    public void setImages(List<NewsFeedImage> mImages) {
        this.mImages = mImages;
    }

    public String getBucket() {
        return mBucket;
    }

    public void setBucket(String mBucket) {
        this.mBucket = mBucket;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String mContentType) {
        this.mContentType = mContentType;
    }

    public String getViewedDate() {
        return viewedDate;
    }

    public void setViewedDate(String viewedDate) {
        this.viewedDate = viewedDate;
    }

    public NewsFeedItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings go in as written, null included, and readString gives null back for a null
        // entry.
        parcel.writeString(mId);
        parcel.writeString(mTitle);
        parcel.writeString(mDescription);
        parcel.writeString(mChannel);
        parcel.writeString(mDate);
        parcel.writeString(mAssetType);
        // The images are written as a typed list, length first and then each element's own
        // writeToParcel output, so NewsFeedImage.CREATOR must read exactly what NewsFeedImage
        // writes.
        parcel.writeTypedList(mImages);
        parcel.writeString(mBucket);
        parcel.writeString(mContentType);
        parcel.writeString(viewedDate);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; swapping two string reads would
     * not fail but would silently put, say, the title into the description.
     */
    protected NewsFeedItem(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        mChannel = in.readString();
        mDate = in.readString();
        mAssetType = in.readString();
        // createTypedArrayList builds a new list (or null if null was written), so the rebuilt
        // item never shares its image list with the one that was parcelled.
        mImages = in.createTypedArrayList(NewsFeedImage.CREATOR);
        mBucket = in.readString();
        mContentType = in.readString();
        viewedDate = in.readString();
    }
}

/*
 * Represents one group in a news feed: a top-story flag, a group label and its list of
 * NewsFeedItem entries. It is Parcelable but not Serializable, so it moves between Android
 * components only as a Parcel. Parceling the group writes each item through NewsFeedItem's own
 * parcel format, which must therefore stay readable through NewsFeedItem.CREATOR.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsFeed implements Parcelable {
    private boolean mIsTopStory;
    private String mGroupValue;
    private List<NewsFeedItem> mFeedItems;

    public void setIsTopStory(boolean isTopStory) {
        mIsTopStory = isTopStory;
    }

    public boolean getIsTopStory() {
        return mIsTopStory;
    }

    public String getGroupValue() {
        return mGroupValue;
    }

    public void setGroupValue(String groupValue) {
        this.mGroupValue = groupValue;
    }

    public List<NewsFeedItem> getFeedItems() {
        return mFeedItems;
    }

    public void setFeedItems(List<NewsFeedItem> feedItems) {
        this.mFeedItems = feedItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte. The constructor treats any nonzero byte as true.
        dest.writeByte(this.mIsTopStory ? (byte) 1 : (byte) 0);
        dest.writeString(this.mGroupValue);
        // writeTypedList writes the list length and then each item. A null list is written as a
        // marker that comes back as null.
        dest.writeTypedList(this.mFeedItems);
    }

    public NewsFeed() {
    }

    protected NewsFeed(Parcel in) {
        this.mIsTopStory = in.readByte() != 0;
        this.mGroupValue = in.readString();
        // Must stay third, matching the write order. It builds the items with
        // NewsFeedItem.CREATOR.
        this.mFeedItems = in.createTypedArrayList(NewsFeedItem.CREATOR);
    }

    public static final Creator<NewsFeed> CREATOR = new Creator<NewsFeed>() {
        @Override
        public NewsFeed createFromParcel(Parcel source) {
            return new NewsFeed(source);
        }

        @Override
        public NewsFeed[] newArray(int size) {
            return new NewsFeed[size];
        }
    };
}

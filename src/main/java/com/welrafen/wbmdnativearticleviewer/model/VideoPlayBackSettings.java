/*
 * Holds the playback state of one video, whether it is playing and its seek position, plus four
 * flags recording that the 25, 50, 75 and 100 markers have been sent, and carries them through an
 * Android Parcel. writeToParcel and the Parcel constructor write and read the same six values in
 * the same order, so a field added to one must be added to the other at the same position.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoPlayBackSettings implements Parcelable {

    public VideoPlayBackSettings() {

    }

    private boolean mIsPlaying = false;
    private int mSeekTime = 0;

    /**
     * The four marker flags are public, so callers may set them directly or through the setis…Sent
     * methods; both routes change the same fields.
     */
    public boolean mSent25 = false;
    public boolean mSent50 = false;
    public boolean mSent75 = false;
    public boolean mSent100 = false;

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }

    public int getSeekTime() {
        return mSeekTime;
    }

    public void setSeekTime(int seekTime) {
        mSeekTime = seekTime;
    }

    public boolean is25Sent() {
        return mSent25;
    }

    public void setis25Sent(boolean sent25) {
        mSent25 = sent25;
    }

    public boolean is50Sent() {
        return mSent50;
    }

    public void setis50Sent(boolean sent50) {
        mSent50 = sent50;
    }

    public boolean is75Sent() {
        return mSent75;
    }

    public void setis75Sent(boolean sent75) {
        mSent75 = sent75;
    }

    public boolean is100Sent() {
        return mSent100;
    }

    public void setis100Sent(boolean sent100) {
        mSent100 = sent100;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go into the parcel as one byte, 1 for true and 0 for false; the reader treats
        // any non-zero byte as true.
        dest.writeByte(mIsPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(mSeekTime);

        dest.writeByte(mSent25 ? (byte) 1 : (byte) 0);
        dest.writeByte(mSent50 ? (byte) 1 : (byte) 0);
        dest.writeByte(mSent75 ? (byte) 1 : (byte) 0);
        dest.writeByte(mSent100 ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected VideoPlayBackSettings(Parcel in) {
        mIsPlaying = in.readByte() != 0;
        mSeekTime = in.readInt();
        mSent25 = in.readByte() != 0;
        mSent50 = in.readByte() != 0;
        mSent75 = in.readByte() != 0;
        mSent100 = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VideoPlayBackSettings> CREATOR = new Parcelable.Creator<VideoPlayBackSettings>() {
        @Override
        public VideoPlayBackSettings createFromParcel(Parcel source) {
            return new VideoPlayBackSettings(source);
        }

        @Override
        public VideoPlayBackSettings[] newArray(int size) {
            return new VideoPlayBackSettings[size];
        }
    };
}

/*
 * Groups the data for a Q&A article: its source, URL, channel id, primary topic id, the parent and
 * previous channels, a list of next channels and a sponsored entry. Unlike its parts it is neither
 * Parcelable nor Serializable, so it is only handed around as an in-memory object.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import java.util.ArrayList;

/**
 * QnA container.
 */
public class Qna {
    private String mArticleSource;
    private ArrayList<QnaChannel> mNextChannels;
    private QnaChannel mParent;
    private QnaChannel mPrevious;
    /**
     * A plain int, so it reads 0 until set, whereas QnaChannel keeps its topic id as a nullable
     * Integer.
     */
    private int mPrimaryTopicId;
    private String mArticleUrl;
    private QnaSponsored mSponsored;
    private String mChannelId;

    /**
     * Starts the parent, previous, next list and sponsored members as empty objects so callers can
     * read them without null checks; only a setter given null makes them null again.
     */
    public Qna() {
        mParent = new QnaChannel();
        mPrevious = new QnaChannel();
        mNextChannels = new ArrayList<>();
        mSponsored = new QnaSponsored();
    }

    public String getArticleSource() {
        return mArticleSource;
    }

    public void setArticleSource(String mArticleSource) {
        this.mArticleSource = mArticleSource;
    }

    /**
     * Returns the stored list itself, so adding to it changes this Qna; setChannels replaces that
     * same list.
     */
    public ArrayList<QnaChannel> getNexts() {
        return mNextChannels;
    }

    public void setChannels(ArrayList<QnaChannel> mChannels) {
        this.mNextChannels = mChannels;
    }

    public QnaChannel getParent() {
        return mParent;
    }

    public void setParent(QnaChannel mParent) {
        this.mParent = mParent;
    }

    public QnaChannel getPrevious() {
        return mPrevious;
    }

    public void setPrevious(QnaChannel mPrevious) {
        this.mPrevious = mPrevious;
    }

    public int getPrimaryTopicId() {
        return mPrimaryTopicId;
    }

    public void setPrimaryTopicId(int mPrimaryTopicId) {
        this.mPrimaryTopicId = mPrimaryTopicId;
    }

    public String getArticleUrl() {
        return mArticleUrl;
    }

    public void setArticleUrl(String mArticleUrl) {
        this.mArticleUrl = mArticleUrl;
    }

    public QnaSponsored getSponsored() {
        return mSponsored;
    }

    public void setSponsored(QnaSponsored mSponsored) {
        this.mSponsored = mSponsored;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }
}

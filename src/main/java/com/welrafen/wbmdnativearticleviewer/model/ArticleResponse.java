/*
 * Holds the fields of one article as returned in a response: ids, content type, raw XML and
 * content, title, author, URLs, images, channel, publication details and a description. It has no
 * logic apart from getters and setters. The URL list starts empty, and every other field,
 * including the image list, stays null until it is set. The class implements neither Parcelable
 * nor Serializable, although the element types ArticleUrl and NewsFeedImage are serializable.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import java.util.ArrayList;
import java.util.List;

public class ArticleResponse {
    private String mId;
    private String mContentType;
    private String mXml;
    private String mSourceId;
    private String mContent;
    private String mTitle;
    /**
     * Starts empty so callers can iterate without a null check, unless setUrls is later given
     * null.
     */
    private ArrayList<ArticleUrl> mUrls = new ArrayList<>();
    private String mPrimaryTopicId;
    private String mAuthor;
    private String mMediaAsset;
    /**
     * Stays null until setImages runs, unlike mUrls, so readers must check for null before
     * iterating.
     */
    private List<NewsFeedImage> mImages;
    private String mChannelId;
    private String mPublication;
    private String mPublicationDate;
    private String mBusinessReference;
    /**
     * Unlike the other fields, this one has no m prefix. Its setter therefore has to qualify it
     * with this.
     */
    private String description;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getXml() {
        return mXml;
    }

    public void setXml(String xml) {
        mXml = xml;
    }

    public String getSourceId() {
        return mSourceId;
    }

    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getPublicationDate() {
        return mPublicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        mPublicationDate = publicationDate;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    /**
     * Returns the live list, so adding to it changes this response directly.
     */
    public ArrayList<ArticleUrl> getUrls() {
        return mUrls;
    }

    public void setUrls(ArrayList<ArticleUrl> urls) {
        mUrls = urls;
    }

    public String getPrimaryTopicId() {
        return mPrimaryTopicId;
    }

    public void setPrimaryTopicId(String primaryTopicId) {
        mPrimaryTopicId = primaryTopicId;
    }

    public String getMediaAsset() {
        return mMediaAsset;
    }

    public void setMediaAsset(String mediaAsset) {
        mMediaAsset = mediaAsset;
    }

    public List<NewsFeedImage> getImages() {
        return mImages;
    }

    public void setImages(List<NewsFeedImage> images) {
        mImages = images;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public String getPublication() {
        return mPublication;
    }

    public void setPublication(String publication) {
        mPublication = publication;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public String getBusinessReference() {
        return mBusinessReference;
    }

    public void setBusinessReference(String businessReference) {
        mBusinessReference = businessReference;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

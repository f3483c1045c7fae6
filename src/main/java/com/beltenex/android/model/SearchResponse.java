/*
 * Serializable value object for one entry in a search result list, filled through setters and read
 * back through getters with no checks on the values. Besides general content fields such as id,
 * title, description, types and images, it carries person fields such as names, suffix, specialty,
 * city, state and provider id. getPhysicianFormattedTitle joins the name fields into one display
 * string. It also holds list-placement values such as header, footer, recent search, top, click
 * position and score. Every field is a String, boolean, int, double or ArrayList of String, so the
 * whole object can go through Java serialization.
 */
package com.beltenex.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResponse implements Serializable {
    private String mId;
    private String mTitle;
    private String mDescription;
    private String mAssetType;
    private String mContentType;
    /**
     * Starts as an empty list, so getImages returns non-null unless setImages was given null.
     */
    private ArrayList<String> mImages = new ArrayList<String>();
    private boolean mIsRecentSearch;
    private String mMonoId;
    private boolean mIsTop;
    private String mUrl;
    private String mStatusCode;
    private int mSearchType;
    private String mLastName;
    private String mFirstName;
    private String mState;
    private String mCity;
    private String mSuffix;
    private String mSpecialty;
    private String mProviderId;
    private String mUid;
    private String mConditionId;
    private String mPrimaryTopicId;
    private boolean mIsHeader;
    private String mCopyRight;
    private String mChannelId;
    private int mClickPosition;
    private double mScore;
    private boolean isFooter;


    public int getClickPosition() {
        return mClickPosition;
    }

    public void setClickPosition(int mClickPosition) {
        this.mClickPosition = mClickPosition;
    }

    public void setIsHeader(boolean header){
        mIsHeader = header;
    }

    public boolean isHeader(){
        return mIsHeader;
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

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getAssetType() {
        return mAssetType;
    }

    public void setAssetType(String mAssetType) {
        this.mAssetType = mAssetType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public ArrayList<String> getImages() {
        return mImages;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setImages(ArrayList<String> mImages) {
        this.mImages = mImages;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String mContentType) {
        this.mContentType = mContentType;
    }

    public boolean isRecentSearch() {
        return mIsRecentSearch;
    }

    public void setIsRecentSearch(boolean mIsRecentSearch) {
        this.mIsRecentSearch = mIsRecentSearch;
    }

    public String getMonoId() {
        return mMonoId;
    }

    public void setMonoId(String mMonoId) {
        this.mMonoId = mMonoId;
    }

    public boolean isTop() {
        return mIsTop;
    }

    public void setIsTop(boolean mIsTop) {
        this.mIsTop = mIsTop;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(String mStatusCode) {
        this.mStatusCode = mStatusCode;
    }

    public int getSearchType() {
        return mSearchType;
    }

    public void setSearchType(int mSearchType) {
        this.mSearchType = mSearchType;
    }

    /**
     * Null is returned as an empty string, the same as in getLastName and getSuffix, so
     * getPhysicianFormattedTitle can call length() without a null check.
     */
    public String getFirstName() {
        return (this.mFirstName == null? "" : this.mFirstName);
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getLastName() {
        return (this.mLastName == null? "" : this.mLastName);
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    /**
     * Unlike the name getters, this returns null when the value was never set.
     */
    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getSuffix() {
        return (this.mSuffix == null? "" : this.mSuffix);
    }

    public String getPhysicianFormattedTitle() {
        String suffix = this.getSuffix();
        String firstName = this.getFirstName();
        String lastName = this.getLastName();

        // A space is added only after a non-empty suffix or first name, so a missing part leaves
        // no leading or doubled space.
        if (suffix.length() > 0) {
            suffix = suffix.concat(" ");
        }
        if (firstName.length() > 0) {
            firstName = firstName.concat(" ");
        }

        // Example: suffix "Dr", first "Ann" and last "Lee" give "Dr Ann Lee". With no suffix the
        // result is "Ann Lee". With first name "Ann" and no last name it is "Ann " with a trailing
        // space. When all three are null it is an empty string.
        return suffix + firstName + lastName;
    }

    public void setSuffix(String mSuffix) {
        this.mSuffix = mSuffix;
    }

    public String getSpecialty() {
        return mSpecialty;
    }

    public void setSpecialty(String mSpecialty) {
        this.mSpecialty = mSpecialty;
    }

    public String getProviderId() {
        return mProviderId;
    }

    public void setProviderId(String mProviderId) {
        this.mProviderId = mProviderId;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public String getConditionId() {
        return mConditionId;
    }

    public void setConditionId(String conditionId) {
        this.mConditionId = conditionId;
    }

    public String getPrimaryTopicId() {
        return mPrimaryTopicId;
    }

    public void setPrimaryTopicId(String primaryTopicId) {
        this.mPrimaryTopicId = primaryTopicId;
    }

    public String getCopyRight() {
        return mCopyRight;
    }

    public void setCopyRight(String copyRight) {
        mCopyRight = copyRight;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    /**
     * Score is a plain double that defaults to 0.0, and nothing in this class sorts or compares by
     * it.
     */
    public double getScore() {return mScore;}

    public void setScore(double score) {mScore = score;}

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }
}

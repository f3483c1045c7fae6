/*
 * Carries the descriptive metadata for one article (title, ids, category lists, sensitivity flag,
 * publication and channel details, keywords) so it can move between Android components as a Parcel
 * or through Java serialization. Callers create it with the no-arg constructor and fill it through
 * setters, and keywords are added one at a time through addKeyword. writeToParcel and the Parcel
 * constructor handle the same eighteen fields in the same order, and CREATOR links Android's
 * unparceling to that constructor.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No field is transient, so Java serialization writes every field, including the three string
 * lists.
 */
public class ArticleMetaData implements Parcelable, Serializable {
    private String mTitle;
    private String mPrimaryId;
    private ArrayList<String> mSecondaryIds;
    private ArrayList<String> mExclusionCategories;
    private boolean mIsSensitive;
    private String mArticleId;
    private String mConditionId;
    private String mPublicationDate;
    private String mPublication;
    private String mChannelDispNm;
    private String mChannelId;

    private String mPrimaryIdDispNm;

    private String mSponsorProgram;
    private String mPackageName;
    private String mMetaDescription;
    private String mStateOfCondition;
    /**
     * Initialized at declaration, so every instance starts with an empty keyword list. The Parcel
     * constructor replaces it with whatever list was parceled.
     */
    private ArrayList<String> mKeywords = new ArrayList<>();
    private String mBusinessReference;

    /**
     * Both lists start empty, so their getters return non-null until a caller passes null to a
     * setter.
     */
    public ArticleMetaData() {
        setSecondaryIds(new ArrayList<>());
        setExclusionCategories(new ArrayList<>());
    }

    /**
     * Returns the backing list, not a copy, so a caller that edits it changes this object and what
     * later gets parceled or serialized.
     */
    public List<String> getKeywords() {
        return mKeywords;
    }

    /**
     * Appends without checking for duplicates. Adding "flu" twice leaves two entries.
     */
    public void addKeyword(String keyword) {
        mKeywords.add(keyword);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getPrimaryId() {
        return mPrimaryId;
    }

    public void setPrimaryId(String primaryId) {
        mPrimaryId = primaryId;
    }

    /**
     * Hands out the live list, in the same way as getKeywords.
     */
    public ArrayList<String> getSecondaryIds() {
        return mSecondaryIds;
    }

    public void setSecondaryIds(ArrayList<String> secondaryIds) {
        mSecondaryIds = secondaryIds;
    }

    public ArrayList<String> getExclusionCategories() {
        return mExclusionCategories;
    }

    public void setExclusionCategories(ArrayList<String> exclusionCategories) {
        mExclusionCategories = exclusionCategories;
    }

    public boolean isSensitive() {
        return mIsSensitive;
    }

    public void setSensitive(boolean isSensitive) {
        mIsSensitive = isSensitive;
    }

    public String getArticleId() {
        return mArticleId;
    }

    public void setArticleId(String articleId) {
        mArticleId = articleId;
    }

    public String getConditionId() {
        return mConditionId;
    }

    public void setConditionId(String conditionId) {
        mConditionId = conditionId;
    }

    public String getPublicationDate() {
        return mPublicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        mPublicationDate = publicationDate;
    }

    public String getChannelDispNm() {
        return mChannelDispNm;
    }

    public void setChannelDispNm(String channelDispNm) {
        mChannelDispNm = channelDispNm;
    }

    public String getPrimaryIdDispNm() {
        return mPrimaryIdDispNm;
    }

    public void setPrimaryIdDispNm(String primaryIdDispNm) {
        mPrimaryIdDispNm = primaryIdDispNm;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public String getSponsorProgram() {
        return mSponsorProgram;
    }

    /**
     * The only writer of mSponsorProgram, even though its name differs from the getter's.
     */
    public void setSponsoredProgram(String sponsorProgram) {
        mSponsorProgram = sponsorProgram;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getMetaDescription() {
        return mMetaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        mMetaDescription = metaDescription;
    }

    public String getPublication() {
        return mPublication;
    }

    public void setPublication(String publication) {
        mPublication = publication;
    }

    public String getStateOfCondition() {
        return mStateOfCondition;
    }

    public void setStateOfCondition(String stateOfCondition) {
        mStateOfCondition = stateOfCondition;
    }

    public String getBusinessReference() {
        return mBusinessReference;
    }

    public void setBusinessReference(String businessReference) {
        mBusinessReference = businessReference;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly. Most fields are
        // strings, so a mismatch gives no error: swapping mPublicationDate and mPublication on one
        // side would quietly exchange their values.
        dest.writeString(this.mTitle);
        dest.writeString(this.mPrimaryId);
        dest.writeStringList(this.mSecondaryIds);
        dest.writeStringList(this.mExclusionCategories);
        // Parcel has no boolean writer used here, so the flag goes out as one byte, 1 or 0.
        dest.writeByte(this.mIsSensitive ? (byte) 1 : (byte) 0);
        dest.writeString(this.mArticleId);
        dest.writeString(this.mConditionId);
        dest.writeString(this.mPublicationDate);
        dest.writeString(this.mPublication);
        dest.writeString(this.mChannelDispNm);
        dest.writeString(this.mChannelId);
        dest.writeString(this.mPrimaryIdDispNm);
        dest.writeString(this.mSponsorProgram);
        dest.writeString(this.mPackageName);
        dest.writeString(this.mMetaDescription);
        dest.writeString(this.mStateOfCondition);
        // Keywords are written near the end, so they must be read back at that same position,
        // after mStateOfCondition.
        dest.writeStringList(this.mKeywords);
        dest.writeString(this.mBusinessReference);
    }

    /**
     * Rebuilds an instance by reading the fields in the order writeToParcel wrote them. A new
     * field must be added at the same position on both sides.
     */
    protected ArticleMetaData(Parcel in) {
        this.mTitle = in.readString();
        this.mPrimaryId = in.readString();
        // A list that was null when written comes back null, not empty, so a list set to null
        // through its setter stays null after a round trip.
        this.mSecondaryIds = in.createStringArrayList();
        this.mExclusionCategories = in.createStringArrayList();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.mIsSensitive = in.readByte() != 0;
        this.mArticleId = in.readString();
        this.mConditionId = in.readString();
        this.mPublicationDate = in.readString();
        this.mPublication = in.readString();
        this.mChannelDispNm = in.readString();
        this.mChannelId = in.readString();
        this.mPrimaryIdDispNm = in.readString();
        this.mSponsorProgram = in.readString();
        this.mPackageName = in.readString();
        this.mMetaDescription = in.readString();
        this.mStateOfCondition = in.readString();
        this.mKeywords = in.createStringArrayList();
        this.mBusinessReference = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel instances. newArray supports
     * reading typed arrays of this class.
     */
    public static final Creator<ArticleMetaData> CREATOR = new Creator<ArticleMetaData>() {
        @Override
        public ArticleMetaData createFromParcel(Parcel source) {
            return new ArticleMetaData(source);
        }

        @Override
        public ArticleMetaData[] newArray(int size) {
            return new ArticleMetaData[size];
        }
    };
}

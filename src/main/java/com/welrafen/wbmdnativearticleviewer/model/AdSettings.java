package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * The ad library's screen targeting (ads environment, app version, gender, device kind, sessions,
 * OS, section and position) with what the article on screen adds to it: its primary and secondary
 * topics, exclusion categories, condition, article id, page URL and whether it is sponsored.
 */
public class AdSettings extends com.welrafen.adlibrary.model.AdSettings {

    private String primaryId;
    private ArrayList<String> secondaryIds;
    private ArrayList<String> exclusionCategories;
    private String conditionId;
    private String articleId;
    private String contentUrl;
    private String isSponsored;

    public AdSettings(String adsEnv, String appVersion, String gender, boolean isPhone, String adSession,
                      String os, String sectionId, String pos) {
        super(adsEnv, appVersion, gender, isPhone, adSession, os, sectionId, pos);
    }

    public AdSettings(int adsEnv, String appVersion, String gender, boolean isPhone, int sessions,
                      String os, String sectionId, String pos) {
        super(adsEnv, appVersion, gender, isPhone, sessions, os, sectionId, pos);
    }

    protected AdSettings(Parcel in) {
        super(in);
        primaryId = in.readString();
        secondaryIds = in.createStringArrayList();
        exclusionCategories = in.createStringArrayList();
        conditionId = in.readString();
        articleId = in.readString();
        contentUrl = in.readString();
        isSponsored = in.readString();
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public ArrayList<String> getSecondaryIds() {
        return secondaryIds;
    }

    public void setSecondaryIds(ArrayList<String> secondaryIds) {
        this.secondaryIds = secondaryIds;
    }

    public ArrayList<String> getExclusionCategories() {
        return exclusionCategories;
    }

    public void setExclusionCategories(ArrayList<String> exclusionCategories) {
        this.exclusionCategories = exclusionCategories;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getIsSponsored() {
        return isSponsored;
    }

    public void setIsSponsored(String isSponsored) {
        this.isSponsored = isSponsored;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(primaryId);
        dest.writeStringList(secondaryIds);
        dest.writeStringList(exclusionCategories);
        dest.writeString(conditionId);
        dest.writeString(articleId);
        dest.writeString(contentUrl);
        dest.writeString(isSponsored);
    }

    public static final Creator<AdSettings> CREATOR = new Creator<AdSettings>() {
        @Override
        public AdSettings createFromParcel(Parcel in) {
            return new AdSettings(in);
        }

        @Override
        public AdSettings[] newArray(int size) {
            return new AdSettings[size];
        }
    };
}

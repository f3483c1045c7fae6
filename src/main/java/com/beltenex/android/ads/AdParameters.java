package com.beltenex.android.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for ad values. writeToParcel and readFromParcel use the same order (app, pos,
 * articleId, drugId, sc) and must be changed together.
 */
public class AdParameters implements Parcelable {

    private String app;

    private String pos;

    private String articleId;

    private String drugId;

    private String sc;

    public AdParameters() {
    }

    /**
     * Used by CREATOR to restore an instance from a Parcel.
     */
    public AdParameters(Parcel in) {
        readFromParcel(in);
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * Gets current ad slot name
     */
    public String getPos() {
        return pos;
    }

    /**
     * Sets current ad slot name
     */
    public void setPos(String pos) {
        this.pos = pos;
    }

    /**
     * Gets current article ID, or an empty string if none is set
     */
    public String getArticleId() {
        return articleId == null ? "" : articleId;
    }

    /**
     * Sets current article ID
     * @param id Article ID
     */
    public void setArticleId(String id) {
        this.articleId = id;
    }

    /**
     * Gets current drug ID, or an empty string if none is set
     */
    public String getDrugId() {
        return drugId == null ? "" : drugId;
    }

    /**
     * Sets current drug ID
     * @param id Drug ID
     */
    public void setDrugId(String id) {
        this.drugId = id;
    }

    public String getSc() {
        // Returns sc unchanged, including null, unlike the article and drug ID getters.
        return sc == null ? null : sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getApp());
        dest.writeString(getPos());
        // These getters turn null into "", so after a Parcel round trip an unset article or drug
        // ID comes back as "" rather than null.
        dest.writeString(getArticleId());
        dest.writeString(getDrugId());
        dest.writeString(getSc());
    }

    public void readFromParcel(Parcel in) {
        app = in.readString();
        pos = in.readString();
        articleId = in.readString();
        drugId = in.readString();
        sc = in.readString();
    }

    public static final Parcelable.Creator<AdParameters> CREATOR = new Parcelable.Creator<AdParameters>() {
        @Override
        public AdParameters createFromParcel(Parcel in) {
            return new AdParameters(in);
        }

        @Override
        public AdParameters[] newArray(int size) {
            return new AdParameters[size];
        }
    };
}

/*
 * Maps one URL entry of an article from JSON through Gson @SerializedName keys: status, url,
 * funding flag, type and health center. It is Serializable, so it can travel inside serialized
 * object graphs. Fields are set either by Gson or by the setters.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleUrl implements Serializable {

    @SerializedName("status")
    private String mStatus;

    @SerializedName("url")
    private String mUrl;

    /**
     * A primitive, so it reads false whenever is_funded is missing from the JSON or never set.
     */
    @SerializedName("is_funded")
    private boolean misFunded;

    @SerializedName("type")
    private String mType;

    @SerializedName("health_center")
    private String mHealthCenter;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public boolean isFunded() {
        return misFunded;
    }

    public void setFunded(boolean misFunded) {
        this.misFunded = misFunded;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getHealthCenter() {
        return mHealthCenter;
    }

    public void setHealthCenter(String mHealthCenter) {
        this.mHealthCenter = mHealthCenter;
    }
}

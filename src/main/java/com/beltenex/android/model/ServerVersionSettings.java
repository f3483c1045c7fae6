/*
 * Plain holder for version and update values, each kept as a String with a getter and setter and
 * no parsing or comparison.
 */
package com.beltenex.android.model;

public class ServerVersionSettings {
    /**
     * Every field starts as an empty string rather than null, so a getter returns an empty string
     * for any value that was never set.
     */
    private String mLegalVersion = "";
    private String mLegalType = "";
    private String mAppVersion = "";
    private String mUpdateText = "";
    private String mMandatoryUpdateText = "";
    private String mMinAppVersion = "";
    private String mMajorContentVersion = "";
    private String mMinorContentVersion = "";
    private String mContentUpdateCode = "";

    public String getLegalVersion() {
        return mLegalVersion;
    }
    /**
     * Setters store the argument as given, so passing null replaces the empty-string default and
     * the matching getter will then return null.
     */
    public void setLegalVersion(String legalVersion) {
        mLegalVersion = legalVersion;
    }

    public String getLegalType() {
        return mLegalType;
    }
    public void setLegalType(String legalType) {
        mLegalType = legalType;
    }

    /**
     * Versions are kept as text and this class does no numeric comparison, so values such as "10"
     * and "9" are only strings here.
     */
    public String getAppVersion() {
        return mAppVersion;
    }
    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public String getUpdateText() {
        return mUpdateText;
    }
    public void setUpdateText(String updateText) {
        mUpdateText = updateText;
    }

    public String getMandatoryUpdateText() {
        return mMandatoryUpdateText;
    }
    public void setMandatoryUpdateText(String mandatoryUpdateText) {
        mMandatoryUpdateText = mandatoryUpdateText;
    }

    public String getMinAppVersion() {
        return mMinAppVersion;
    }
    public void setMinAppVersion(String minAppVersion) {
        mMinAppVersion = minAppVersion;
    }

    public String getMajorContentVersion() {
        return mMajorContentVersion;
    }
    public void setMajorContentVersion(String majorContentVersion) {
        mMajorContentVersion = majorContentVersion;
    }

    public String getMinorContentVersion() {
        return mMinorContentVersion;
    }
    public void setMinorContentVersion(String minorContentVersion) {
        mMinorContentVersion = minorContentVersion;
    }

    public String getContentUpdateCode() {
        return mContentUpdateCode;
    }
    public void setContentUpdateCode(String contentUpdateCode) {
        mContentUpdateCode = contentUpdateCode;
    }
}

/*
 * Mutable holder for version fields parsed from the server, all kept as strings. Version-like
 * fields default to "0" and text fields to "", so a fresh instance already counts as empty under
 * isEmpty. The URL, major and minor content version, update code and driver fields take no part in
 * isEmpty.
 */
package com.beltenex.update_process.remote;

public class RemoteVersionData {
    private String legalUrl = "";
    private String legalVersion = "0";
    private String legalType = "0";
    private String appVersion = "0";
    private String updateText = "";
    private String mandatoryUpdateText = "";
    private String minAppVersion = "0";
    private String contentVersion = "0";
    private String contentUrl = "";
    private String walgreensDriver = "0";

    private String mMajorContentVersion = "";
    private String mMinorContentVersion = "";
    private String mContentUpdateCode = "";

    public RemoteVersionData() {
        // intentionally blank constructor
    }

    /**
     * Returns the String representation of the current Legal version stored on the server.
     */
    public String getLegalVersion() {
        return legalVersion;
    }

    /**
     * Sets the String representation of the current Legal version stored on the server.
     */
    public void setLegalVersion(String mLegalVersion) {
        legalVersion = mLegalVersion;
    }

    /**
     * Returns true when the legal, legal type, app, min app and content versions are all zero
     * and both update texts are empty. Versions that are not plain integers give false.
     */
    public boolean isEmpty() {
        // Stays false unless every check passes.
        boolean isEmptyResult = false;

        try {
            // The checks run left to right, so a later non-integer only throws if the earlier
            // versions were all zero. For example, "00" parses to 0 and still counts as empty,
            // while "" or "1.0" throws and gives false.
            if ((Integer.parseInt(legalVersion) == 0) && (Integer.parseInt(legalType) == 0) &&
                    (Integer.parseInt(appVersion) == 0) && (updateText.equals("")) &&
                    (mandatoryUpdateText.equals("")) && (Integer.parseInt(minAppVersion) == 0) &&
                    (Integer.parseInt(contentVersion) == 0)) {
                isEmptyResult = true;
            }
        } catch (NumberFormatException ignored) {
        }

        return isEmptyResult;
    }

    public String getLegalType() {
        return legalType;
    }

    public void setLegalType(String legalType) {
        this.legalType = legalType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContentVersion(String contentVersion) {
        this.contentVersion = contentVersion;
    }

    public String getContentVersion() {
        return contentVersion;
    }

    public String getUpdateText() {
        return updateText;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }

    public String getMandatoryUpdateText() {
        return mandatoryUpdateText;
    }

    public void setMandatoryUpdateText(String mandatoryUpdateText) {
        this.mandatoryUpdateText = mandatoryUpdateText;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public void setMinAppVersion(String minAppVersion) {
        this.minAppVersion = minAppVersion;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getLegalUrl() {
        return legalUrl;
    }

    public void setLegalUrl(String legalUrl) {
        this.legalUrl = legalUrl;
    }

    public String getWalgreensDriver() {
        return walgreensDriver;
    }

    public void setWalgreensDriver(String walgreensDriver) {
        this.walgreensDriver = walgreensDriver;
    }

    public String getMajorContentVersion() {
        return mMajorContentVersion;
    }

    public void setMajorContentVersion(String mMajorContentVersion) {
        this.mMajorContentVersion = mMajorContentVersion;
    }

    public String getMinorContentVersion() {
        return mMinorContentVersion;
    }

    public void setMinorContentVersion(String mMinorContentVersion) {
        this.mMinorContentVersion = mMinorContentVersion;
    }

    public String getContentUpdateCode() {
        return mContentUpdateCode;
    }

    public void setContentUpdateCode(String mContentUpdateCode) {
        this.mContentUpdateCode = mContentUpdateCode;
    }
}

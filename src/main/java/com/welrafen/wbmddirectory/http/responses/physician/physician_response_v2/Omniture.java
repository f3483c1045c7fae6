/*
 * Carries tracking values from a page's JSON payload. These are a flat run of strings under
 * s_-prefixed keys, plus two nested objects: OmnitureContext under "context" and
 * OmnitureContextData under "ContextData". Gson fills the fields directly by reflection, so the
 * getter and setter names play no part in mapping. Renaming a field is harmless, while changing a
 * @SerializedName value changes which key is read. The class holds no logic, and no field depends
 * on another.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Omniture {

    /**
     * Each string field takes its JSON value verbatim. A number or boolean under one of these keys
     * is accepted by Gson's String adapter and kept as its text, while an object or array makes
     * the parse fail.
     */
    @SerializedName("s_pagename")
    @Expose
    private String sPagename;
    @SerializedName("s_site")
    @Expose
    private String sSite;
    @SerializedName("s_account")
    @Expose
    private String sAccount;
    @SerializedName("s_server_type")
    @Expose
    private String sServerType;
    @SerializedName("s_siteclass")
    @Expose
    private String sSiteclass;
    @SerializedName("s_pub")
    @Expose
    private String sPub;
    @SerializedName("s_ad_cc_value")
    @Expose
    private String sAdCcValue;
    @SerializedName("s_package_name")
    @Expose
    private String sPackageName;
    @SerializedName("s_package_type")
    @Expose
    private String sPackageType;
    @SerializedName("s_sponsor_program")
    @Expose
    private String sSponsorProgram;
    @SerializedName("s_business_reference")
    @Expose
    private String sBusinessReference;


    /**
     * "context" and "ContextData" are distinct keys matched exactly, so both nested objects can
     * arrive together and each lands in its own field. Either one is null when its key is missing.
     */
    @SerializedName("context")
    @Expose
    private OmnitureContext context;

    @SerializedName("s_topic")
    @Expose
    private String sTopic;
    @SerializedName("ContextData")
    @Expose
    private OmnitureContextData contextData;

    /**
     * Accessors put an uppercase S after get, as in getSTopic. This matters to code that derives
     * property names from getters, but not to Gson, which reads the fields.
     */
    public String getSTopic() {
        return sTopic;
    }

    public void setSTopic(String sTopic) {
        this.sTopic = sTopic;
    }

    public String getSBusinessReference() {
        return sBusinessReference;
    }

    public void setSBusinessReference(String sBusinessReference) {
        this.sBusinessReference = sBusinessReference;
    }

    public String getSSponsorProgram() {
        return sSponsorProgram;
    }

    public void setSSponsorProgram(String sSponsorProgram) {
        this.sSponsorProgram = sSponsorProgram;
    }

    public String getSPackageType() {
        return sPackageType;
    }

    public void setSPackageType(String sPackageType) {
        this.sPackageType = sPackageType;
    }

    public String getSPackageName() {
        return sPackageName;
    }

    public void setSPackageName(String sPackageName) {
        this.sPackageName = sPackageName;
    }

    public String getSSite() {
        return sSite;
    }

    public void setSSite(String sSite) {
        this.sSite = sSite;
    }

    public String getSAccount() {
        return sAccount;
    }

    public void setSAccount(String sAccount) {
        this.sAccount = sAccount;
    }

    public String getSServerType() {
        return sServerType;
    }

    public void setSServerType(String sServerType) {
        this.sServerType = sServerType;
    }

    public String getSPagename() {
        return sPagename;
    }

    public void setSPagename(String sPagename) {
        this.sPagename = sPagename;
    }

    public OmnitureContextData getContextData() {
        return contextData;
    }

    public void setContextData(OmnitureContextData contextData) {
        this.contextData = contextData;
    }

    public String getSSiteclass() {
        return sSiteclass;
    }

    public void setSSiteclass(String sSiteclass) {
        this.sSiteclass = sSiteclass;
    }

    public String getSPub() {
        return sPub;
    }

    public void setSPub(String sPub) {
        this.sPub = sPub;
    }

    public String getSAdCcValue() {
        return sAdCcValue;
    }

    public void setSAdCcValue(String sAdCcValue) {
        this.sAdCcValue = sAdCcValue;
    }

    public OmnitureContext getContext() {
        return context;
    }

    public void setContext(OmnitureContext context) {
        this.context = context;
    }
}

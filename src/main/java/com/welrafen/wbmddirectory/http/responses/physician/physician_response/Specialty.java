/*
 * Holds one specialty record that Gson fills from JSON by matching each field's serialized key,
 * such as "ClinicalName" or "SpecAbbrLong", to the field below it. Getters and setters pass values
 * straight through with no checks or defaults, so a key missing from the JSON leaves its field
 * null.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and every
 * field starts out null until it is parsed or set.
 */
public class Specialty {
    /**
     * The JSON keys are capitalised and the fields carry an "m" prefix, so these annotations alone
     * tie each key to its field; renaming a field is safe, but changing an annotation string
     * breaks parsing.
     */
    @SerializedName("ClinicalName")
    private String mClinicalName;
    @SerializedName("ConsumerName")
    private String mConsumerName;
    @SerializedName("Desc")
    private String mDesc;
    /**
     * Boxed Long rather than long, so an absent or null "Id" stays null instead of becoming 0;
     * callers must null-check before unboxing.
     */
    @SerializedName("Id")
    private Long mId;
    @SerializedName("Link")
    private String mLink;
    @SerializedName("LinkTitle")
    private String mLinkTitle;
    @SerializedName("Name")
    private String mName;
    @SerializedName("PracticingName")
    private String mPracticingName;
    @SerializedName("Slug")
    private String mSlug;
    @SerializedName("SpecAbbr")
    private String mSpecAbbr;
    @SerializedName("SpecAbbrLong")
    private String mSpecAbbrLong;
    /**
     * Also a boxed Long, so a missing "TopicId" is null, not zero.
     */
    @SerializedName("TopicId")
    private Long mTopicId;

    public String getClinicalName() {
        return mClinicalName;
    }

    public void setClinicalName(String clinicalName) {
        mClinicalName = clinicalName;
    }

    public String getConsumerName() {
        return mConsumerName;
    }

    public void setConsumerName(String consumerName) {
        mConsumerName = consumerName;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getLinkTitle() {
        return mLinkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        mLinkTitle = linkTitle;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPracticingName() {
        return mPracticingName;
    }

    public void setPracticingName(String practicingName) {
        mPracticingName = practicingName;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public String getSpecAbbr() {
        return mSpecAbbr;
    }

    public void setSpecAbbr(String specAbbr) {
        mSpecAbbr = specAbbr;
    }

    public String getSpecAbbrLong() {
        return mSpecAbbrLong;
    }

    public void setSpecAbbrLong(String specAbbrLong) {
        mSpecAbbrLong = specAbbrLong;
    }

    public Long getTopicId() {
        return mTopicId;
    }

    public void setTopicId(Long topicId) {
        mTopicId = topicId;
    }

}

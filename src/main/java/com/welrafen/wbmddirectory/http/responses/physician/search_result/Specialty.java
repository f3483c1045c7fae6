/*
 * Gson fills this from a specialty object in a JSON search response, binding each field to the key
 * named in its annotation; QueryData holds one under "Specialty". It is a different class from the
 * physician_response Specialty that Provider lists, so one cannot stand in for the other without
 * mapping.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result;

import com.google.gson.annotations.SerializedName;

public class Specialty {

    @SerializedName("ClinicalName")
    private String clinicalName;
    @SerializedName("ConsumerName")
    private String consumerName;
    @SerializedName("Desc")
    private String desc;
    /**
     * Id and TopicId are boxed Long. They are null when absent, and Gson reads a whole JSON number
     * such as 38 directly, but a fractional value such as 38.5 fails to parse.
     */
    @SerializedName("Id")
    private Long id;
    @SerializedName("Link")
    private String link;
    @SerializedName("LinkTitle")
    private String linkTitle;
    /**
     * Several name variants arrive side by side, and the class does not choose among them, so
     * picking which one to display is left to the caller.
     */
    @SerializedName("Name")
    private String name;
    @SerializedName("PracticingName")
    private String practicingName;
    @SerializedName("Slug")
    private String slug;
    @SerializedName("SpecAbbr")
    private String specAbbr;
    @SerializedName("SpecAbbrLong")
    private String specAbbrLong;
    @SerializedName("TopicId")
    private Long topicId;

    public String getClinicalName() {
        return clinicalName;
    }

    public void setClinicalName(String clinicalName) {
        this.clinicalName = clinicalName;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns null, not 0, when the response had no Id. Compare ids with equals, not ==, because
     * these are boxed Long objects.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPracticingName() {
        return practicingName;
    }

    public void setPracticingName(String practicingName) {
        this.practicingName = practicingName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSpecAbbr() {
        return specAbbr;
    }

    public void setSpecAbbr(String specAbbr) {
        this.specAbbr = specAbbr;
    }

    public String getSpecAbbrLong() {
        return specAbbrLong;
    }

    public void setSpecAbbrLong(String specAbbrLong) {
        this.specAbbrLong = specAbbrLong;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

}

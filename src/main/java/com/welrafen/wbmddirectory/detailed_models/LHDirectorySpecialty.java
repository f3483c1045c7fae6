/*
 * Carries one specialty under several naming forms, with a titled link, a description and two int
 * identifiers. The class only stores values; which name to show is decided by its users.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectorySpecialty {
    /**
     * An int left unset reads 0, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private String name;
    private String clinicalName;
    /**
     * Each name form is stored on its own; none falls back to name when it is null.
     */
    private String consumerName;
    private String practicingName;
    /**
     * The short and long abbreviation forms are both kept, and either may be null.
     */
    private String specAbbreviation;
    private String specAbbreviationLong;
    /**
     * linkTitle is the text shown for link. The two are set separately, and nothing keeps them in
     * step.
     */
    private String linkTitle;
    private String link;
    private String desc;
    /**
     * A separate number from id that also reads 0 when never set.
     */
    private int topicId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getPracticingName() {
        return practicingName;
    }

    public void setPracticingName(String practicingName) {
        this.practicingName = practicingName;
    }

    public String getSpecAbbreviation() {
        return specAbbreviation;
    }

    public void setSpecAbbreviation(String specAbbreviation) {
        this.specAbbreviation = specAbbreviation;
    }

    public String getSpecAbbreviationLong() {
        return specAbbreviationLong;
    }

    public void setSpecAbbreviationLong(String specAbbreviationLong) {
        this.specAbbreviationLong = specAbbreviationLong;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}

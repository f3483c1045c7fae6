/*
 * Carries one insurance entry as plain strings: an identity, a display name, a titled link and a
 * description. Nothing is validated, so any field is null until it is set.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectoryInsuranceProfile {
    /**
     * A string id, unlike the int id of LHDirectorySpecialty, so compare it with equals.
     */
    private String id;
    private String name;
    private String linkTitle;
    private String url;
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

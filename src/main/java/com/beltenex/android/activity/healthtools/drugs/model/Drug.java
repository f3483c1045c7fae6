/*
 * Mutable holder for one drug entry with getter and setter pairs. Every field is null until set,
 * including isTop, which is a Boolean and not a boolean. setUrl writes the urlSuffix field, so
 * getUrlSuffix returns exactly what setUrl was given.
 */
package com.beltenex.android.activity.healthtools.drugs.model;

public class Drug {

    private String id;
    private String drugName;
    private String monoId;
    private String status;
    private String urlSuffix;
    private Boolean isTop;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getMonoId() {
        return monoId;
    }

    public void setMonoId(String monoId) {
        this.monoId = monoId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public void setUrl(String url) {
        this.urlSuffix = url;
    }

    public Boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(Boolean top) {
        isTop = top;
    }

}

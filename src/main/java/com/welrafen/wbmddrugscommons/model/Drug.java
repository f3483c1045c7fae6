/*
 * A plain bean with one setter per field and no validation; every field starts null until it is
 * set. setUrl writes urlSuffix, which getUrlSuffix returns. Being Serializable lets it travel
 * whole inside an intent.
 */
package com.welrafen.wbmddrugscommons.model;

import java.io.Serializable;

/**
 * One drug of a search or A to Z list: its id, name, monograph id, status, URL suffix and whether
 * it is among the top drugs. Serializable, so screens pass it in intents.
 */
public class Drug implements Serializable {

    private String id;
    private String drugName;
    private String monoId;
    private String status;
    private String urlSuffix;
    /**
     * A boxed Boolean, so an unset value is null, and unboxing that null into a boolean throws.
     */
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

    /**
     * Takes the suffix under the parameter name url; the stored field is urlSuffix.
     */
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

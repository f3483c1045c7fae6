/*
 * Built up through setters only, with no getters; unset strings stay null, deleted stays 0 and
 * drugDetail stays null.
 */
package com.beltenex.webmdrx.models;

/**
 * A drug as the cloud store saves it: type, item id, title, secondary id, deleted flag and detail.
 */
public class SavedDrugData {

    private String type;
    /**
     * An int flag, 0 when not set.
     */
    private int deleted;
    private String item_id;
    private String title;
    private String secondaryID;
    /**
     * Set to the RxData that holds this drug's saved dosages.
     */
    private RxData drugDetail;

    public void setType(String type) {
        this.type = type;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSecondaryID(String secondaryID) {
        this.secondaryID = secondaryID;
    }

    public void setDrugDetail(RxData drugDetail) {
        this.drugDetail = drugDetail;
    }
}

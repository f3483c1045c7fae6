/*
 * Pairs one list item with the type string a list switches on to pick its row layout. Both fields
 * stay mutable, so a row already in the list can receive its object or a new type later.
 */
package com.welrafen.wbmdcommons.viewmodel;

/**
 * A list row of any content, tagged with the row type the adapter picks its view by (for example
 * "content_type", "ad_type", "drug_legal_text"). An ad row gets its object once the ad loads.
 */
public class GenericContentViewModel<T> {

    private T mObject;
    private String mType;

    /**
     * Neither argument is checked, so a row may start with a null object.
     */
    public GenericContentViewModel(T object, String type) {
        mObject = object;
        mType = type;
    }

    public T getObject() {
        return mObject;
    }

    public void setObject(T object) {
        mObject = object;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}

/*
 * Pairs a value of any type with a string tag naming its type, and is used as an element of
 * Content. Both fields are protected, so subclasses can read and set them directly.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;

public class ContentValueTypePair<T> implements Serializable {

    /**
     * Serialization only succeeds when the value held here is itself serializable.
     */
    protected T mValue;
    protected String mType;


    public ContentValueTypePair() {
        
    }
    public ContentValueTypePair(T value, String type) {
        mValue = value;
        mType = type;
    }

    public T getValue() {
        return mValue;
    }

    public void setValue(T value) {
        this.mValue = value;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }
}

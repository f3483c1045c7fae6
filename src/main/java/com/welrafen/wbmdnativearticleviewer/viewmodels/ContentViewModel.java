package com.welrafen.wbmdnativearticleviewer.viewmodels;

/**
 * Generic holder that pairs a content object with a type string and an optional prefix.
 */
public class ContentViewModel<T> {

    private T mObject;
    private String mType;
    private String mPrefix;

    public ContentViewModel(T content, String type){
        mObject = content;
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * Null until setPrefix is called, because the constructor sets only the object and the type.
     */
    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    public T getObject() {
        return mObject;
    }

    public void setObject(T object) {
        mObject = object;
    }
}

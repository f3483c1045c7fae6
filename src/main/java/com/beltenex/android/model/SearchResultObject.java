/*
 * A plain mutable holder with a default constructor and one getter and setter per field. Nothing
 * checks or links the values, so the int fields read 0 and the strings read null until their
 * setters run.
 */
package com.beltenex.android.model;

/**
 * One result of the older site search: its id, type, the text shown, the value it opens and its
 * position in the result list.
 */
public class SearchResultObject {

    private int mId;
    private int mType;
    private String mText;
    private String mValue;
    private int mPosition;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}

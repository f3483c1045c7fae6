package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;

/**
 * One entry of an HTML list: its inner HTML, the list's tag ("ol" or "ul"), its nesting depth and
 * its 1-based position in the list.
 */
public class ListItem implements Serializable {

    private final String mText;
    private final String mType;
    private final int mDepth;
    private final int mOrder;

    public ListItem(String text, String type, int depth, int order) {
        mText = text;
        mType = type;
        mDepth = depth;
        mOrder = order;
    }

    public String getText() {
        return mText;
    }

    public String getType() {
        return mType;
    }

    public int getDepth() {
        return mDepth;
    }

    public int getOrder() {
        return mOrder;
    }
}

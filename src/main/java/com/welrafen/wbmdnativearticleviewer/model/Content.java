/*
 * Wraps one piece of article content as a list of value-type pairs, an optional Link, or both. The
 * four constructors differ only in which of the two they set, and they do so through the setters.
 * Whatever is not passed stays null.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Content implements Serializable {
    /**
     * Uses the raw ContentValueTypePair type, so the element values can be of any type.
     * Serializing this object only succeeds if every value it holds is itself serializable.
     */
    private ArrayList<ContentValueTypePair> mValueTypePairs;
    private Link mLink;

    public Content() {
    }

    public Content(ArrayList<ContentValueTypePair> valueTypePairs) {
        setValueTypePairs(valueTypePairs);
    }

    public Content(Link link) {
        setLink(link);
    }

    public Content(ArrayList<ContentValueTypePair> valueTypePairs, Link link) {
        setValueTypePairs(valueTypePairs);
        setLink(link);
    }

    public ArrayList<ContentValueTypePair> getValueTypePairs() {
        return mValueTypePairs;
    }

    public void setValueTypePairs(ArrayList<ContentValueTypePair> valueTypePairs) {
        this.mValueTypePairs = valueTypePairs;
    }

    public Link getLink() {
        return mLink;
    }

    public void setLink(Link link) {
        this.mLink = link;
    }
}

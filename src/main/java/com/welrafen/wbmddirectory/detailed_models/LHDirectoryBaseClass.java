/*
 * Holds the one field every directory detail model shares, so code can read a distance without
 * knowing the concrete kind of model.
 */
package com.welrafen.wbmddirectory.detailed_models;

/**
 * Common type of the directory's detail models (physician, hospital, pharmacy, practice and
 * practice location): each was found at a distance from the searched location.
 */
public abstract class LHDirectoryBaseClass {

    /**
     * Distance from the searched location, as the response gives it (text).
     */
    private String distance;

    public String getDistance() {
        return distance;
    }

    /**
     * The text is stored as given; nothing here parses or checks it.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }
}

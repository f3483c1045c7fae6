/*
 * Immutable value whose four final fields are set only by the constructor. Nulls are accepted
 * without checks, so each getter returns exactly what was passed in, and nothing here checks that
 * linkUrl is a URL or that image points to anything loadable.
 */
package com.welrafen.wbmddirectory.model;

/**
 * A sponsor's attribution as the sponsorship script gives it: logo image, brand text and link.
 */
public class Sponsor {

    private final String image;
    private final String brandText;
    private final String linkText;
    private final String linkUrl;

    public Sponsor(String image, String brandText, String linkText, String linkUrl) {
        this.image = image;
        this.brandText = brandText;
        this.linkText = linkText;
        this.linkUrl = linkUrl;
    }

    public String getImage() {
        return image;
    }

    public String getBrandText() {
        return brandText;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

/*
 * Holds one parsed ad: its announce text, image URL, rotate and type values, and a map from click
 * element name to a Click. Each Click gives the tracking URL, the target page and how that page is
 * shown. Every value comes in through a setter, and nothing here reads XML or checks what it is
 * given.
 */
package com.beltenex.android.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad of the legacy ad XML: its announce text, image, rotation, type and the clicks it tracks
 * (by click element name), each with where it leads.
 */
public class BelteNexAd {

    private String announce;
    private String imageUrl;
    private int rotate;
    private int type;
    /**
     * Starts as an empty HashMap, so lookups work before any click is added. setMap replaces it
     * with the map exactly as given, with no copy.
     */
    private Map<String, Click> map = new HashMap<String, Click>();

    public String getAnnounce() {
        return announce;
    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The live map is returned, so clicks are added by putting them into it directly.
     */
    public Map<String, Click> getMap() {
        return map;
    }

    public void setMap(Map<String, Click> map) {
        this.map = map;
    }

    /**
     * A tracked click: the URL that counts it, the page it opens, and how that page shows (in a
     * popup or the browser, with or without the bars and their title, colour and button).
     */
    public class Click {
        /**
         * Click is an inner class, not a static one, so each Click is made from an ad (ad.new
         * Click()) and keeps a reference to that ad.
         */
        private String clickUrl;
        private String targetUrl;
        private boolean popup;
        /**
         * Both flags are false until set. Their getters keep the field names, as isIstoolbar and
         * isIsnavbar.
         */
        private boolean istoolbar;
        private boolean isnavbar;
        /**
         * Kept as the text the ad gives; nothing here parses the colour.
         */
        private String navBarColor;
        private String navBarTitle;
        private String navBarButtonTitle;

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public boolean isPopup() {
            return popup;
        }

        public void setPopup(boolean popup) {
            this.popup = popup;
        }

        public boolean isIstoolbar() {
            return istoolbar;
        }

        public void setIstoolbar(boolean istoolbar) {
            this.istoolbar = istoolbar;
        }

        public boolean isIsnavbar() {
            return isnavbar;
        }

        public void setIsnavbar(boolean isnavbar) {
            this.isnavbar = isnavbar;
        }

        public String getNavBarColor() {
            return navBarColor;
        }

        public void setNavBarColor(String navBarColor) {
            this.navBarColor = navBarColor;
        }

        public String getNavBarTitle() {
            return navBarTitle;
        }

        public void setNavBarTitle(String navBarTitle) {
            this.navBarTitle = navBarTitle;
        }

        public String getNavBarButtonTitle() {
            return navBarButtonTitle;
        }

        public void setNavBarButtonTitle(String navBarButtonTitle) {
            this.navBarButtonTitle = navBarButtonTitle;
        }
    }
}

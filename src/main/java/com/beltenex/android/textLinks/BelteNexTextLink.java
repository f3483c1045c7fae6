/*
 * A mutable holder that is filled through setters as the text-links XML is read. Click is an inner
 * class rather than a static one, so each Click is created through a link instance and reads that
 * link's url as its target. Both the map and clickObj hold Clicks of this kind.
 */
package com.beltenex.android.textLinks;

import java.util.HashMap;

/**
 * One text link of the text-links XML: its colours, body text, click tracking and target url, and
 * the settings of the page it opens (by settings element name).
 */
public class BelteNexTextLink {

    private String bgColor;
    private String txtColor;
    private String body;
    /**
     * click is a plain string kept apart from clickObj; the two are set separately and nothing
     * here keeps them in step.
     */
    private String click;
    private String url;
    private Click clickObj;
    /**
     * The map starts out empty rather than null, but setMap replaces it outright, null included.
     */
    private HashMap<String, Click> map = new HashMap<String, Click>();

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Click getClickObj() {
        return clickObj;
    }

    public void setClickObj(Click clickObj) {
        this.clickObj = clickObj;
    }

    public HashMap<String, Click> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Click> map) {
        this.map = map;
    }

    /**
     * How the link's page shows: as a popup ("custom", "true" or a browser), with or without the
     * bars and their title, colour and button. Its target is the link's url.
     */
    public class Click {
        private String popup;
        /**
         * Both bar flags and bookmarkfuncs are false until they are set.
         */
        private boolean istoolbar;
        private boolean isnavbar;
        private boolean bookmarkfuncs;
        private String navBarColor;
        private String navBarTitle;
        private String navBarButtonTitle;

        /**
         * The target is read from the enclosing link at each call, so changing the link's url
         * later changes the target of all its Clicks.
         */
        public String getTargetUrl() {
            return getUrl();
        }

        public String getPopup() {
            return popup;
        }

        public void setPopup(String popup) {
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

        public boolean isBookmarkfuncs() {
            return bookmarkfuncs;
        }

        public void setBookmarkfuncs(boolean bookmarkfuncs) {
            this.bookmarkfuncs = bookmarkfuncs;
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

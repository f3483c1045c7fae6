/*
 * Carries one analytics event, a page view or an action, as two names plus a string map of values;
 * it only stores them and checks nothing.
 */
package com.welrafen.wbmdsymptomchecker.omniture;

import java.util.HashMap;
import java.util.Map;

/**
 * A page view or action built by OmnitureMetricBuilder: its page or action name and the data sent
 * with it.
 */
public class OmnitureMetric {

    private String mPageName;
    private String mActionName;
    /**
     * Starts empty so values can be put without calling setData; getData hands back this same map,
     * not a copy, so a caller's changes land here.
     */
    private Map<String, String> mData = new HashMap<>();

    public String getPageName() {
        return mPageName;
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public String getActionName() {
        return mActionName;
    }

    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public void setData(Map<String, String> data) {
        mData = data;
    }
}

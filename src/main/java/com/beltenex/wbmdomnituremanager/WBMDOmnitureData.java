/*
 * Each subclass instance registers itself in the static current when it is constructed, and the
 * Omniture classes read the app's tables through current. WBMDOmniturePageNames reads the page and
 * module tables. WBMDOmnitureManager adds addDefaultData to every call.
 */
package com.beltenex.wbmdomnituremanager;

import java.util.Map;

/**
 * The app's Omniture tables and default data; the instance created last is the one in use.
 */
public abstract class WBMDOmnitureData {

    /**
     * Null until some subclass has been constructed.
     */
    static WBMDOmnitureData current;

    public WBMDOmnitureData() {
        current = this;
    }

    /** Page names by simple class name. */
    public abstract Map<String, String> addPageNames();

    /** Classes whose page name WBMDOmniturePageNames.getPageNameForException gives. */
    public abstract Map<String, String> addPageNameExceptions();

    /** Module names by simple class name. */
    public abstract Map<String, String> addModuleNames();

    /** Classes whose module WBMDOmniturePageNames.getModuleForException gives. */
    public abstract Map<String, String> addModuleNameExceptions();

    /** Context data sent with every call. */
    public abstract Map<String, String> addDefaultData();

    public abstract String addAppName();

    /** The app's name, "" before the app's data exists. */
    public static String getAppName() {
        return current == null ? "" : current.addAppName();
    }
}

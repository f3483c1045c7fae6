/*
 * Looks a screen up by its simple class name, so two screen classes with the same simple name
 * share table entries.
 */
package com.beltenex.wbmdomnituremanager;

/**
 * Finds the page module of a screen from the tables of WBMDOmnitureData; the app answers the
 * classes listed as exceptions.
 */
public abstract class WBMDOmniturePageNames {

    public abstract String getPageNameForException(Object passedClass);

    public abstract WBMDOmnitureModule getModuleForException(Object passedClass);

    /** The module of the screen object (its page name as the page), or null without app data. */
    public WBMDOmnitureModule getPageModuleForClass(Object passedClass) {
        WBMDOmnitureData data = WBMDOmnitureData.current;
        if (data == null || passedClass == null) {
            return null;
        }
        String className = passedClass.getClass().getSimpleName();
        // A module exception wins outright, and the subclass's module is returned unchanged.
        if (data.addModuleNameExceptions().containsKey(className)) {
            return getModuleForException(passedClass);
        }
        String pageName = data.addPageNameExceptions().containsKey(className)
                ? getPageNameForException(passedClass)
                : data.addPageNames().get(className);
        // A class found in no table still gets a module, with a null module id and page name; the
        // link is always null.
        return new WBMDOmnitureModule(data.addModuleNames().get(className), null, pageName);
    }
}

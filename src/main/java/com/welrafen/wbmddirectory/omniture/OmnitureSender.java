/*
 * Sends Omniture page views and module actions through WBMDOmnitureManager, filling in the section
 * and the page name. The short overloads fill the omitted arguments with null and delegate to one
 * of four full methods: the five-argument sendPageView, the three- and five-argument sendAction,
 * and sendActionDoNotReplaceSpaces. Each full method reads
 * WBMDOmnitureManager.shared.getLastSentPage(). As a result, the parent or page a call reports
 * depends on the page view sent before it.
 */
package com.welrafen.wbmddirectory.omniture;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.Map;

public class OmnitureSender {
    /**
     * Property keys for the maps sent with each call. KEY_PAGENAME and KEY_SECTION are the only
     * ones this class writes itself.
     */
    public static final String KEY_PAGENAME = "&&pageName";
    public static final String KEY_SECTION = "wapp.section";
    public static final String KEY_SPMODULE = "wapp.spmodule";
    public static final String KEY_MODULE = "wapp.mmodule";
    public static final String KEY_LINK = "wapp.mlink";
    public static final String KEY_DPGSTEM = "wapp.dpgstem";
    public static final String KEY_PKGNM = "wapp.pkgnm";
    public static final String KEY_PKGTYP = "wapp.pkgtyp";
    public static final String KEY_BUSREF = "wapp.busref";
    public static final String KEY_TOPIC = "wapp.topic";
    public static final String KEY_SPPGRM = "wapp.sppgrm";
    public static final String KEY_CBP = "wapp.cbp";
    public static final String KEY_PAGINATION = "wapp.pagination";
    public static final String KEY_PDICD = "wapp.pdicd";
    public static final String KEY_PDICDIMP = "wapp.pdicdimp";

    /**
     * Overloads pass null for the module, sub-module or properties they omit and delegate to the
     * five-argument sendPageView.
     */
    public static void sendPageView(String pageName, String section) {
        sendPageView(pageName, section, null, null, null);
    }

    public static void sendPageView(String pageName, String section, String module) {
        sendPageView(pageName, section, module, null, null);
    }

    public static void sendPageView(String pageName, String section, Map<String, String> properties) {
        sendPageView(pageName, section, null, null, properties);
    }

    public static void sendPageView(String pageName, String section, String module, Map<String, String> properties) {
        sendPageView(pageName, section, module, null, properties);
    }

    public static void sendPageView(String pageName, String section, String module, String spModule) {
        sendPageView(pageName, section, module, spModule, null);
    }

    /**
     * A properties map supplied by the caller is changed in place, because KEY_SECTION is written
     * into it.
     */
    public static void sendPageView(String pageName, String section, String module, String spModule, Map<String, String> properties) {

        String parentPage = WBMDOmnitureManager.shared.getLastSentPage();

        // Only a non-empty parent page is trimmed; a null or empty one reaches the module
        // unchanged.
        if (!StringExtensions.isNullOrEmpty(parentPage)) {
            parentPage = StringExtensions.removeTrailingSlash(parentPage);
        }

        pageName = StringExtensions.removeTrailingSlash(pageName);

        if (properties == null) {
            properties = new HashMap<>();
        }
        // This is written after the caller's entries, so any KEY_SECTION already in properties is
        // replaced by section.
        properties.put(KEY_SECTION, section);

        WBMDOmnitureManager.sendPageView(pageName, properties, new WBMDOmnitureModule(module, spModule, parentPage));
    }

    /**
     * Overloads pass null for the action link and/or properties and delegate to the three-argument
     * sendAction.
     */
    public static void sendAction(String linkModule) {
        sendAction(linkModule, null, null);
    }

    public static void sendAction(String linkModule, Map<String, String> properties) {
        sendAction(linkModule, null, properties);
    }

    /**
     * The section is always the directory section. A caller-supplied map has KEY_SECTION and
     * KEY_PAGENAME overwritten in place.
     */
    public static void sendAction(String linkModule, String actionLink, Map<String, String> properties) {
        if (properties == null) {
            properties = new HashMap<>();
        }

        String pageName = WBMDOmnitureManager.shared.getLastSentPage();

        properties.put(KEY_SECTION, OmnitureConstants.SECTION_DIRECTORY);
        // The last page is formatted as is, without trailing-slash removal: results gives
        // portal.example/results/, and results/ gives portal.example/results//.
        properties.put(KEY_PAGENAME, String.format("portal.example/%s/", pageName));
        WBMDOmnitureModule module = new WBMDOmnitureModule(linkModule, actionLink, WBMDOmnitureManager.shared.getLastSentPage());
        module.setProperties(properties);
        WBMDOmnitureManager.sendModuleAction(module);
    }

    /**
     * Works like the three-argument sendAction but sets no KEY_SECTION. It hands the properties to
     * the four-argument WBMDOmnitureModule constructor instead of calling setProperties.
     */
    public static void sendActionDoNotReplaceSpaces(String linkModule, String actionLink, Map<String, String> properties) {
        if (properties == null) {
            properties = new HashMap<>();
        }

        String pageName = WBMDOmnitureManager.shared.getLastSentPage();

        properties.put(KEY_PAGENAME, String.format("portal.example/%s/", pageName));
        WBMDOmnitureModule module = new WBMDOmnitureModule(linkModule, actionLink, WBMDOmnitureManager.shared.getLastSentPage(), properties);
        WBMDOmnitureManager.sendModuleAction(module);
    }

    /**
     * Works on a copy of properties, so the caller's map is not changed. In the copy, KEY_PAGENAME
     * is always overwritten, and KEY_SECTION only when section is non-empty.
     */
    public static void sendAction(String linkModule, String pageName, String section, String actionLink, Map<String, String> properties) {

        String parentPage = WBMDOmnitureManager.shared.getLastSentPage();
        parentPage = StringExtensions.removeTrailingSlash(parentPage);

        WBMDOmnitureModule module = new WBMDOmnitureModule(linkModule, actionLink, parentPage);

        pageName = StringExtensions.removeTrailingSlash(pageName);

        String key = KEY_PAGENAME;

        Map<String, String> moduleProperties = new HashMap<>();

        if (properties != null) {
            moduleProperties.putAll(properties);
        }

        // The section, when given, prefixes the page name
        if (!StringExtensions.isNullOrEmpty(section)) {
            moduleProperties.put(KEY_SECTION, String.format("%s",section));

            // For example, section directory and pageName results give directory/results/,
            // reported as portal.example/directory/results/.
            pageName = String.format("%s/%s/", section, pageName);
        } else {
            // Without a section, results becomes results/, and this method adds no KEY_SECTION.
            pageName = String.format("%s/", pageName);
        }

        moduleProperties.put(key, "portal.example/" + pageName);
        module.setProperties(moduleProperties);
        WBMDOmnitureManager.sendModuleAction(module);
    }

    /**
     * Same as the five-argument form, with no extra properties.
     */
    public static void sendAction(String linkModule, String pageName, String section, String actionLink) {
        sendAction(linkModule, pageName, section, actionLink, null);
    }
}

package com.beltenex.android.omniture;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.Map;

public class OmnitureSender {
    public static final String KEY_MPAGE = "wapp.mpage";
    public static final String KEY_MODULE = "wapp.mmodule";
    public static final String KEY_LINK = "wapp.mlink";
    public static final String KEY_SECTION = "wapp.section";
    public static final String KEY_PAGENAME = "&&pageName";

    /**
     * Sends an omniture page call with the given page and section.
     *
     * @param pageName The name of the page.
     * @param section  The section the page belongs to on the site.
     */
    public static void sendPageView(String pageName, String section) {
        sendPageView(pageName, section, null, null, null);
    }

    public static void sendPageView(String pageName, String section, String code) {
        sendPageView(pageName, section, code, null, null);
    }

    public static void sendPageView(String pageName, String section, Map<String, String> properties) {
        sendPageView(pageName, section, null, null, properties);
    }

    /**
     * Sends an omniture page call with the given page, code, section, and properties.
     *
     * @param pageName   The name of the page.
     * @param section    The section the page belongs to on the site.
     * @param properties The properties to send with the page call.
     */
    public static void sendPageView(String pageName, String section, String code, Map<String, String> properties) {
        sendPageView(pageName, section, code, null, properties);
    }

    /**
     * All page-view overloads end here. The previous page loses its trailing slash only when it is
     * non-empty, so null or empty passes through unchanged. A non-null properties map is written
     * to in place, and KEY_SECTION replaces any entry the caller put under that key.
     */
    public static void sendPageView(String pageName, String section, String code, String link, Map<String, String> properties) {

        String prevPage = WBMDOmnitureManager.shared.getLastSentPage();
        if (!StringExtensions.isNullOrEmpty(prevPage)) {
            prevPage = StringExtensions.removeTrailingSlash(prevPage);
        }
        String page = StringExtensions.removeTrailingSlash(pageName);
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(KEY_SECTION, section);
        WBMDOmnitureManager.sendPageView(page, properties, new WBMDOmnitureModule(code, link, prevPage));
    }

    /**
     * Sends an omniture action call for the given code.
     *
     * @param code The code associated with the action.
     */
    public static void sendAction(String code) {
        sendAction(code, null, null);
    }

    /**
     * Sends an omniture action call for the given code with the given properties.
     *
     * @param code       The code associated with the action.
     * @param properties The properties to send with the action.
     */
    public static void sendAction(String code, Map<String, String> properties) {
        sendAction(code, null, properties);
    }

    /**
     * Sends an omniture action call for the given code with the given properties.
     *
     * @param code       The code associated with the action.
     * @param link       The link associated with the action.
     * @param properties The properties to send with the action.
     */
    public static void sendAction(String code, String link, Map<String, String> properties) {
        // Properties the caller passes in are changed in place: KEY_PAGENAME is added or replaced.
        if (properties == null) {
            properties = new HashMap<>();
        }
        String lastSentPage = WBMDOmnitureManager.shared.getLastSentPage();
        // The last sent page is used as stored, without trimming. For example, "health/news" gives
        // "beltenex.com/health/news/", while "health/news/" gives "beltenex.com/health/news//".
        String pageName = String.format("beltenex.com/%s/", lastSentPage);
        properties.put(KEY_PAGENAME, pageName);
        WBMDOmnitureModule module = new WBMDOmnitureModule(code, link, WBMDOmnitureManager.shared.getLastSentPage());
        module.setProperties(properties);
        WBMDOmnitureManager.sendModuleAction(module);
    }

    /**
     * Unlike the other overloads, the module gets the trimmed last sent page, and the page name is
     * built from previousPage and section rather than from the last sent page. Any properties a
     * caller might want are not accepted; a fresh map is always used.
     */
    public static void sendAction(String code, String previousPage, String section, String link) {
        String lastSentPage = WBMDOmnitureManager.shared.getLastSentPage();

        lastSentPage = StringExtensions.removeTrailingSlash(lastSentPage);
        WBMDOmnitureModule module = new WBMDOmnitureModule(code, link, lastSentPage);

        previousPage = StringExtensions.removeTrailingSlash(previousPage);
        Map<String, String> properties = new HashMap<>();
        String path;
        if (!StringExtensions.isNullOrEmpty(section)) {
            properties.put(KEY_SECTION, String.format("%s", section));
            // Example: section "drugs" and previousPage "search/" give "drugs/search/", so the
            // page name is "beltenex.com/drugs/search/". With no section it is "beltenex.com/search/".
            path = String.format("%s/%s/", section, previousPage);
        } else {
            path = String.format("%s/", previousPage);
        }
        properties.put(KEY_PAGENAME, "beltenex.com/" + path);
        module.setProperties(properties);
        WBMDOmnitureManager.sendModuleAction(module);
    }
}

/*
 * Every send builds its context data in one pass through contextData. The layers are the defaults
 * of WBMDOmnitureData.current, then shared.mData, then the call's own map, then the module's keys,
 * and each later layer overwrites the same keys from earlier ones. A page view then adds the
 * deferred module data on top and empties it, so a deferred module goes out with a single page
 * view. The module and link set on shared are fallbacks for a module that names none, and the next
 * call that carries a module clears them.
 */
package com.beltenex.wbmdomnituremanager;

import com.welrafen.omniture.Action;
import com.welrafen.omniture.OmnitureTracker;
import com.welrafen.omniture.PageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sends the app's Omniture page views and actions (through OmnitureTracker) with the app's default
 * data (WBMDOmnitureData), the data kept in shared.mData, the call's own data and its module: the
 * module and link of the tap that led there (wapp.mmodule, wapp.mlink) and the page it was on
 * (wapp.mpage). A module set with setDefferedModule goes with the next page view instead.
 */
public class WBMDOmnitureManager {

    public static final String KEY_MODULE = "wapp.mmodule";
    public static final String KEY_LINK = "wapp.mlink";
    public static final String KEY_PAGE = "wapp.mpage";

    public static final WBMDOmnitureManager shared = new WBMDOmnitureManager();

    /** The data of the deferred module, sent with the next page view. */
    public static final HashMap<String, String> mDefferedData = new HashMap<>();

    /** Data sent with every call from now on (a null value removes the key from the calls). */
    public final HashMap<String, String> mData = new HashMap<>();

    /**
     * Set by sendPageView to the page name of the most recent page view.
     */
    private String lastSentPage = "";
    private String module;
    private String link;

    public String getLastSentPage() {
        return lastSentPage;
    }

    public void setLastSentPage(String lastSentPage) {
        this.lastSentPage = lastSentPage;
    }

    /** The module the next call reports when its own module names none. */
    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /** The link the next call reports when its own module names none. */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public static void sendPageView(String pageName, Map<String, ?> data, WBMDOmnitureModule module) {
        HashMap<String, Object> contextData = contextData(data, module);
        // Deferred values overwrite the same keys coming from the call's data and its module.
        contextData.putAll(mDefferedData);
        mDefferedData.clear();
        shared.lastSentPage = pageName;
        PageView pageView = new PageView.PageViewBuilder().page(Collections.singletonList(pageName)).build();
        pageView.getDataMap().putAll(contextData);
        new OmnitureTracker().sendPageView(pageView);
    }

    public static void sendModuleAction(WBMDOmnitureModule module) {
        Action action = new Action.ActionBuilder().build();
        // With a null module, only the defaults and shared.mData are sent, and the fallback module
        // and link are left in place.
        action.getDataMap().putAll(contextData(module == null ? null : module.getProperties(), module));
        new OmnitureTracker().sendAction(action);
    }

    public static void setDefferedModule(WBMDOmnitureModule module) {
        // Cleared first, so a later call replaces an earlier deferred module and a null module
        // simply cancels it.
        mDefferedData.clear();
        if (module == null) {
            return;
        }
        if (module.getProperties() != null) {
            for (Map.Entry<String, ?> entry : module.getProperties().entrySet()) {
                if (entry.getValue() != null) {
                    // Values are stored as strings, so the integer 3 becomes "3"; entries with a
                    // null value are left out.
                    mDefferedData.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        putIfNotNull(mDefferedData, KEY_MODULE, module.getModuleId());
        putIfNotNull(mDefferedData, KEY_LINK, module.getLinkId());
        putIfNotNull(mDefferedData, KEY_PAGE, module.getPageNameLastSentPage());
    }

    /** The full Omniture page name of a page, e.g. "beltenex.com/news/". */
    public static String fullPageNameForPage(String pageName) {
        return OmnitureTracker.pageName(Collections.singletonList(pageName == null ? "" : pageName));
    }

    /** A title as a page name part: trimmed, lower case, blanks as single dashes. */
    public static String normalizeNameForOmniturePageName(String name) {
        // For example, "  Heart  Health " becomes "heart-health"; Locale.US keeps the lower-casing
        // the same whatever the device locale.
        return name == null ? "" : name.trim().toLowerCase(Locale.US).replaceAll("\\s+", "-");
    }

    /** The string without the characters that don't belong in a page name or link. */
    public static String cleanString(String value) {
        // Keeps letters, digits, spaces, slash, underscore and dash, so "Aspirin (81mg)!" becomes
        // "Aspirin 81mg".
        return value == null ? "" : value.replaceAll("[^\\p{L}\\p{N} /_-]", "");
    }

    private static HashMap<String, Object> contextData(Map<String, ?> data, WBMDOmnitureModule module) {
        HashMap<String, Object> contextData = new HashMap<>();
        if (WBMDOmnitureData.current != null) {
            contextData.putAll(WBMDOmnitureData.current.addDefaultData());
        }
        contextData.putAll(shared.mData);
        if (data != null) {
            contextData.putAll(data);
        }
        if (module != null) {
            // After setModule("nav"), a module with no id reports wapp.mmodule as "nav"; a module
            // with the id "search" reports "search".
            putIfNotNull(contextData, KEY_MODULE, module.getModuleId() != null ? module.getModuleId() : shared.module);
            putIfNotNull(contextData, KEY_LINK, module.getLinkId() != null ? module.getLinkId() : shared.link);
            putIfNotNull(contextData, KEY_PAGE, module.getPageNameLastSentPage());
            // Cleared even when the module's own ids were used, so a fallback serves at most one
            // call.
            shared.module = null;
            shared.link = null;
        }
        return contextData;
    }

    private static <V> void putIfNotNull(Map<String, V> map, String key, V value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}

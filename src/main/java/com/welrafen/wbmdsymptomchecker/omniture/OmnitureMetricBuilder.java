package com.welrafen.wbmdsymptomchecker.omniture;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.models.SymptomRefinementData;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.Map;

public class OmnitureMetricBuilder {

    /**
     * Metric names
     */
    public static final String KEY_LINK = "wapp.mlink";
    public static final String KEY_MODULE = "wapp.mmodule";
    public static final String KEY_SECTION = "wapp.section";

    /**
     * @param currentPage The current page number
     * @param previousPage The page that user navigated from
     * @param shouldInclude true when the user is skipping ahead, reported as sc-skip
     * @param skipped The module name; "sc-read-more" reports the disclaimer page
     * @return An OmnitureMetric object that needs to be sent to Omniture
     */
    public static OmnitureMetric buildPageView(Integer currentPage, Integer previousPage, boolean shouldInclude, String skipped) {
        OmnitureMetric omnitureMetric = new OmnitureMetric();
        Map<String, String> metric = getDefaultMetrics();
        // With either page missing or currentPage negative, no module is sent. The same happens
        // when the pages are equal and shouldInclude is false.
        if (previousPage != null && currentPage != null && currentPage >= 0) {
            // This check comes first, so moving from page 0 to 1 reports "sc-start" even when
            // shouldInclude is true.
            if (previousPage == 0 && currentPage == 1) {
                metric.put(KEY_MODULE, "sc-start");
            } else {
                if (shouldInclude) {
                    metric.put(KEY_MODULE, "sc-skip");
                } else if (currentPage > previousPage) {
                    metric.put(KEY_MODULE, "sc-next");
                } else if (currentPage < previousPage) {
                    metric.put(KEY_MODULE, "sc-prev");
                }
            }
        }


        // The disclaimer name takes priority over the page number. Pages other than 0 to 3 get no
        // page name.
        if(skipped.equalsIgnoreCase("sc-read-more")){
            omnitureMetric.setPageName("sc/disclaimer");
        } else if(currentPage == null) { // a missing page gets no page name
        } else if(currentPage == 0) {
            omnitureMetric.setPageName("sc");
        } else if(currentPage == 1){
            // This reads a shared flag and clears it. The refine-symptom view is reported once,
            // and the next page-1 view reports enter-symptoms again.
            if(!SymptomRefinementData.Companion.getInstance().isRefinementSymptomBeingAdded()) {
                omnitureMetric.setPageName("sc/enter-symptoms");
            }
            else{// a refinement symptom was being added, so send the refinement pageview and reset the flag
                omnitureMetric.setPageName("sc/enter-symptoms/refine-symptom");
                SymptomRefinementData.Companion.getInstance().setRefinementSymptomBeingAdded(false);
            }
        } else if(currentPage == 2){ // user is on Refine popup:
            omnitureMetric.setPageName("sc/refine");
        } else if(currentPage == 3){ // user is on possible conditions - result page
            omnitureMetric.setPageName("sc/possible-conditions");
        }


        omnitureMetric.setData(metric);
        return omnitureMetric;
    }

    /**
     * @param currentPage The current page number
     * @param previousPage The page that user navigated from
     * @param shouldInclude true when the user is skipping ahead, reported as sc-skip
     * @param settings Contains the user's settings
     * @return An OmnitureMetric object that needs to be sent to Omniture
     */
    public static OmnitureMetric buildPageView(Integer currentPage, Integer previousPage, boolean shouldInclude, SymptomCheckerUsersSettings settings) {
        // Passing an empty string means the disclaimer branch never applies on this path.
        OmnitureMetric metric = buildPageView(currentPage, previousPage, shouldInclude,"");
        Map<String, String> data = metric.getData();
        String duration = getDurationMetric(null);
        // The segment is added only when age is above 0 and gender is non-empty. For example,
        // female aged 30 gives "app-wbmd-sc_f-25-34".
        if (shouldSendUserSeg(settings)) {
            data.put("wapp.userseg", getUserSeg(settings, duration, currentPage));
        }

        return metric;
    }

    /**
     * This method builds a pageview for the passed in search type
     * @param searchType a string that is either "search_type_symptoms", "search_type_medications" or "search_type_pre_existing"
     * @return OmnitureMetric the page view metric to be sent to Omniture, returns null for invalid search type
     */
    public static OmnitureMetric buildSearchPageView(String searchType) {
        OmnitureMetric metric = new OmnitureMetric();
        Map<String, String> pageMetric = getDefaultMetrics();
        // searchType must be non-null. Any unlisted type returns null, so callers must check the
        // result.
        if(searchType.equals("search_type_medications")) {
            metric.setPageName("sc/search/medications");
        } else if(searchType.equals("search_type_pre_existing")) {
            metric.setPageName("sc/search/conditions");
        } else if (searchType.equals("search_type_symptoms")) {
            metric.setPageName("sc/search/symptoms");
        } else {
            return null;
        }
        metric.setData(pageMetric);
        return metric;
    }


    /**
     * This method builds an omniture metric for a search list action
     * @param previousPage This should be either sc/search/medications or sc/search/conditions or sc/search/symptoms
     * @param action the search type the action happened in
     * @param linkId the link value of the selected item
     * @param refined true if the item is being deleted
     * @return the action metric to be sent to Omniture
     */
    public static OmnitureMetric buildSearchAction(String previousPage, String action, String linkId, boolean refined) {
        OmnitureMetric metric = new OmnitureMetric();
        Map<String, String> data = getDefaultMetrics();
        // For example, "sc/search/symptoms" becomes "beltenex.com/sc/search/symptoms/".
        String previousPageString = String.format("beltenex.com/%s/", previousPage);

        data.put("&&pageName", previousPageString);
        // Deleting a symptom sends "sc-list-del" with no link. Adding one sends "sc-list-symp"
        // with linkId as the link.
        if (action.equals("search_type_symptoms")) {
            metric.setActionName(String.format("sc-list-%s", getSearchMetric(action, refined)));
            if (!refined) {
                data.put(KEY_LINK, linkId);
            }
        }
        else if(action.equals("search_type_refinement_symptom")){
            // Refinement symptoms report under "sc-ovrly-": a delete sends "del" as both suffix
            // and link.
            metric.setActionName(String.format("sc-ovrly-%s", getSearchMetric(action, refined)));
            if (refined) {
                data.put(KEY_LINK, "del");
            } else {
                data.put(KEY_LINK, linkId);
            }

        }else {
            // For medications and conditions, a delete keeps the type suffix, for example
            // "sc-list-med", and only the link becomes "del". An unknown type yields "sc-list-".
            metric.setActionName(String.format("sc-list-%s", getSearchMetric(action, refined)));
            if (refined) {
                data.put(KEY_LINK, "del");
            } else {
                data.put(KEY_LINK, linkId);
            }
        }

        metric.setData(data);
        return metric;
    }

    /**
     * This method builds an omniture metric for when there is no search results displayed to the user
     * @param previousPage This should be either sc/search/medications or sc/search/conditions or sc/search/symptoms
     * @param action the search type the search happened in
     * @param linkId the query that returned no results
     * @return the action metric to be sent to Omniture
     */
    public static OmnitureMetric buildSearchNoResultsAction(String previousPage, String action, String linkId) {
        OmnitureMetric metric = new OmnitureMetric();
        Map<String, String> data = getDefaultMetrics();
        String previousPageString = String.format("beltenex.com/%s/", previousPage);
        data.put("&&pageName", previousPageString);
        metric.setActionName(String.format("sc-list-%s", getSearchMetric(action, false)));
        // For example, the query "abc" is sent as "missed-abc".
        data.put(KEY_LINK, String.format("missed-%s", linkId));
        metric.setData(data);
        return metric;
    }

    /**
     * link must be non-null because it is lowercased.
     */
    public static OmnitureMetric buildClearAllSymtpomsAction(String previousPage, String link) {
        OmnitureMetric metric = new OmnitureMetric();
        Map<String, String> data = getDefaultMetrics();
        String previousPageString = String.format("beltenex.com/%s/", previousPage);
        data.put("&&pageName", previousPageString);
        // If they clicked clear all, the sAction parameter is sc-clearall
        data.put(KEY_LINK, link.toLowerCase());
        metric.setActionName("sc-clearall");
        metric.setData(data);
        return metric;
    }

    /**
     * Find the associated metric with the duraction
     * @param duration The duration string
     * @return The associated metric
     */
    private static String getDurationMetric(String duration) {
        // Null, empty and unrecognised labels all map to "not-specified". Matching ignores case
        // but needs the full label text, including the parentheses.
        if (StringExtensions.isNullOrEmpty(duration)) {
            return "not-specified";
        } else if (duration.equalsIgnoreCase("Not Specified")) {
            return "not-specified";
        } else if (duration.equalsIgnoreCase("Very Brief (< 6 hours)")) {
            return "less-6-hours";
        } else if (duration.equalsIgnoreCase("Brief (6-48 hours)")) {
            return "6-48-hours";
        } else if (duration.equalsIgnoreCase("Few Days (2-7 days)")) {
            return "2-7-days";
        } else if (duration.equalsIgnoreCase("Prolonged (1-4 weeks)")) {
            return "1-4-weeks";
        } else if (duration.equalsIgnoreCase("Chronic (>4 weeks)")) {
            // "Chronic (>4 weeks)" is reported as "4-weeks".
            return "4-weeks";
        }

        return "not-specified";
    }

    /**
     * Converts the bundle search_type into a search metric.
     *
     * @param searchType This type should be a search_type_* constant.
     * @param isDeleted True if this action is removing an item.
     * @return Metric indicating the specific area of search where this event occurred.
     */
    private static String getSearchMetric(String searchType, boolean isDeleted) {
        // if we are deleting a symptom, ovrride the search detail for the omniture call
        if (isDeleted && (searchType.equals("search_type_symptoms") || searchType.equals("search_type_refinement_symptom"))) { // if a symptom is deleted, we dont care if refinement symptom or not, use del
            return "del";
        }
        // otherwise act as normal
        switch (searchType) {
            case "search_type_medications":
                return "med";

            case "search_type_pre_existing":
                return "prexcon";

            case "search_type_symptoms":
                return "symp";

            case "search_type_refinement_symptom":
                return "symp";

            default:
                // Unknown types give an empty suffix, which callers append after "sc-list-" or
                // "sc-ovrly-".
                return StringExtensions.EMPTY;
        }
    }

    /**
     * Return the default metrics that should be sent
     * @return The default metrics map
     */
    private static Map<String, String> getDefaultMetrics() {
        // A new map is built on every call, so callers can add keys without affecting other
        // metrics.
        Map<String, String> defaultMetrics = new HashMap<>();
        defaultMetrics.put(KEY_SECTION, "sc");

        defaultMetrics.put("wapp.busref", "symptom checker");
        defaultMetrics.put("wapp.topic", "4117");

        return defaultMetrics;
    }

    /**
     * Checks if all the necessary user setting info was filled out to send the userSeg
     * @param settings The user's settings info
     * @return If we have enough info to send the userSeg omniture metric
     */
    private static boolean shouldSendUserSeg(SymptomCheckerUsersSettings settings) {
        // getGender() must be non-null. An age of 0 is treated as not filled in.
        return settings != null && settings.getAge() > 0 && !settings.getGender().isEmpty();
    }

    private static String getUserSeg(SymptomCheckerUsersSettings settings, String duration, Integer pageNumber) {
        StringBuilder seg = new StringBuilder();
        if (settings != null) {
            // The format is "app-wbmd-sc_<gender>-<age band>", for example "app-wbmd-sc_m-45-54".
            seg.append("app-wbmd-sc_")
                    .append(getGenderAbbreviation(settings.getGender()))
                    .append("-")
                    .append(getAgeSegment(settings.getAge()).toLowerCase());
        }


        return seg.toString();
    }

    /**
     * Matching is case-sensitive, so "Male" or any other value gives an empty abbreviation, such
     * as "app-wbmd-sc_-25-34".
     */
    private static String getGenderAbbreviation(String gender) {
        if (gender != null) {
            if (gender.equals("male")) {
                return "m";
            } else if (gender.equals("female")) {
                return "f";
            }
        }

        return StringExtensions.EMPTY;
    }

    /**
     * Negative ages give an empty band. Ages 0 to 64 map to fixed bands, and 65 and above give
     * "over-65".
     */
    private static String getAgeSegment(int age) {
        if (age < 0) {
            return StringExtensions.EMPTY;
        }

        switch (age) {
            case 0:
            case 1:
            case 2:
                return "0-2";

            case 3:
            case 4:
            case 5:
            case 6:
                return "3-6";

            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return "7-12";

            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return "13-17";

            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return "18-24";

            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                return "25-34";

            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
                return "35-44";

            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
                return "45-54";

            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
                return "55-64";

            default:
                return "over-65";
        }
    }


    // METHODS FOR SENDING DIRECTLY TO OMNITURE:
    /**
     * Sends an Omniture Page View with the given page title and module and link
     * @param pageTitle the title of the page to save
     * @param section the omniture section of the page
     * @param module the module action to save
     * @param link the link to save
     * @param properties a map of properties to save with the call
     */
    public static void sendPageView(String pageTitle, String section, String module, String link, Map<String, String> properties) {
        // The referring page is the manager's last sent page with its trailing slash removed. A
        // null or empty value is passed on unchanged.
        String referringPage = WBMDOmnitureManager.shared.getLastSentPage();
        if (!StringExtensions.isNullOrEmpty(referringPage)) {
            referringPage = StringExtensions.removeTrailingSlash(referringPage);
        }
        pageTitle = StringExtensions.removeTrailingSlash(pageTitle);

        // A map passed in by the caller is modified in place.
        if (properties == null) {
            properties = new HashMap<>();
        }
        // Only the "sc" section gets the symptom checker defaults added to the caller's
        // properties.
        if("sc".equals(section)){
            properties.put(KEY_SECTION, "sc");
            properties.put("wapp.busref", "symptom checker");
            properties.put("wapp.topic", "4117");
        }

        // This always overwrites the section, so for "sc" the value set above is unchanged.
        properties.put(KEY_SECTION, section); // also send section
        WBMDOmnitureManager.sendPageView(pageTitle, properties, new WBMDOmnitureModule(module, link, referringPage));
    }

    /**
     * This is used to defer a module action, so we can send the module action with the next page view
     * @param moduleAction the module action to save
     * @param link the link to save
     */
    public static void setDefferedModule(String moduleAction, String link) {
        // No referring page is set here; the module is sent with the next page view.
        WBMDOmnitureManager.setDefferedModule(new WBMDOmnitureModule(moduleAction, link, null));
    }

    /**
     * Sends an OnniturePing with the given section, action, and link
     * @param section the omniture section that was acted on
     * @param action the omniture action name indicator
     * @param link the omniture link for the given action
     */
    public static void sendActionPing(String section, String action, String link) {
        Map<String, String> properties = new HashMap<>();
        properties.put("wapp.section", section);
        // Unlike sendPageView, the last sent page is used without removing a trailing slash.
        String referredPage = "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + "/";
        properties.put("&&pageName", referredPage);
        WBMDOmnitureModule module = new WBMDOmnitureModule(action, link, WBMDOmnitureManager.shared.getLastSentPage());
        module.setProperties(properties);
        WBMDOmnitureManager.sendModuleAction(module);
    }
}

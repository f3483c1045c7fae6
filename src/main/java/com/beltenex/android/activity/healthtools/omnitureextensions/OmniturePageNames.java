package com.beltenex.android.activity.healthtools.omnitureextensions;

import com.beltenex.android.activity.home.HomeSearchActivity;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdomnituremanager.WBMDOmniturePageNames;

public class OmniturePageNames extends WBMDOmniturePageNames {

    /**
     * Handles the one-off instances where the Page Name is taken from a Fragment instance.
     *
     * @param passedClass the object being tracked
     * @return The Page Name of corresponding Fragment Object.
     */
    @Override
    public String getPageNameForException(Object passedClass) {
        // Pull the class name once to do whole thing over
        String className = passedClass.getClass().getSimpleName();

        // Only DrugsTabHostFragment gets a page name. Every other class gets "".
        String pageName = "";

        if (className.equals("DrugsTabHostFragment")) {
            pageName = getPageNameForDrugs(passedClass);
        }


        return pageName;
    }

    /**
     * This method returns the corresponding WBMDOmniture Module for the classes handled as exceptions.
     *
     * @param passedClass the object being tracked
     * @return The Module Name of corresponding Fragment/Activity Object.
     */
    @Override
    public WBMDOmnitureModule getModuleForException(Object passedClass) {
        // Pull the class name once to do whole thing over
        String className = passedClass.getClass().getSimpleName();

        if (className.equals("DrugsTabHostFragment")) {
            return getModuleNameForTabs(passedClass);
        }
        else if (className.equals("PillIDSearchResultsFragment")) {
            // These two classes get fixed module paths that do not depend on any state.
            return new WBMDOmnitureModule(null, null, "medicine/search-results");
        }
        else if (className.equals("SavedMainActivity")) {
            return new WBMDOmnitureModule(null, null, "saved/saved");
        }
        else if (className.equals("HomeSearchActivity")) {
            return getModuleNameForTabs(passedClass);
        }
        else {
            return null;
        }

    }//end getModuleForException
    
    /**
     * The argument is ignored and the result is always "drugs/".
     */
    public static String getPageNameForDrugs(Object passedClass) {
        return "drugs/";
    }
    
    public static WBMDOmnitureModule getModuleNameForTabs(Object passedClass) {
        // On HomeSearchActivity, tab positions 0 to 4 map to search/all, drugs, conditions, news
        // and directory. Any other position, or any other class such as DrugsTabHostFragment,
        // yields a module with name "".
        int selectedTabPosition = -1;
        String moduleName = "";
        //logic for home search tab
        if (passedClass instanceof HomeSearchActivity) {
            selectedTabPosition = ((HomeSearchActivity) passedClass).getCurrentTabPosition();

            if (selectedTabPosition == 0) {
                moduleName = "search/all";

            }
            else if (selectedTabPosition == 1) {
                moduleName = "search/drugs";
            }
            else if (selectedTabPosition == 2) {
                moduleName = "search/conditions";
            }
            else if (selectedTabPosition == 3) {
                moduleName = "search/news";
            }
            else if (selectedTabPosition == 4) {
                moduleName = "search/directory";
            }
        }
        return new WBMDOmnitureModule(null, null, moduleName);
    }
}

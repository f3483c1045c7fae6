/*
 * Numbers the search types and gives their names for reporting.
 */
package com.welrafen.wbmddirectory.util;

import java.util.HashMap;

public class ReferenceTypes {

    public static final int SEARCH_TYPE_PHYS = 0;
    public static final int SEARCH_TYPE_HOSP = 1;
    public static final int SEARCH_TYPE_PHARM = 2;

    public static final int SEARCH_TYPE_LOC = 3;
    public static final int SEARCH_TYPE_FILTER_LOC = 4;

    public static final String DIRECTORY_SECTION_NAME = "app-beltenex-directory";

    /**
     * Builds a new map on each call, so callers may change it freely. SEARCH_TYPE_FILTER_LOC has
     * no entry, so looking it up returns null.
     */
    public static HashMap<Integer, String> getSearchTypeNamesMap() {
        HashMap<Integer, String> map = new HashMap<>();
        map.put(SEARCH_TYPE_PHYS, "doctor");
        map.put(SEARCH_TYPE_HOSP, "hospital");
        map.put(SEARCH_TYPE_PHARM, "pharmacy");
        map.put(SEARCH_TYPE_LOC, "selectlocation");
        return map;
    }
}

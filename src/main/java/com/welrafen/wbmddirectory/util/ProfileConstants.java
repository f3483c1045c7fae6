/*
 * Defines three profile tiers as integer codes 0 to 2. Two maps link each code to its plain name
 * and to its analytics event name. A code outside 0 to 2 finds no entry, and get returns null.
 */
package com.welrafen.wbmddirectory.util;

import java.util.HashMap;
import java.util.Map;

public class ProfileConstants {

    public static final int PROFILE_BASIC = 0;
    public static final int PROFILE_SPONSORED = 1;
    public static final int PROFILE_ENHANCED = 2;
    public static final String BASIC = "basic";
    public static final String SPONSORED = "sponsored";
    public static final String ENHANCED = "enhanced";

    /**
     * Built by an initializer block in an anonymous HashMap subclass. Final fixes only the
     * reference, so the entries can still be changed with put.
     */
    public static final Map<Integer, String> PROFILE_TYPES_NAMES_MAP = new HashMap<Integer, String>() {{
        put(PROFILE_BASIC, BASIC);
        put(PROFILE_SPONSORED, SPONSORED);
        put(PROFILE_ENHANCED, ENHANCED);
    }};

    public static final String ANALYTICS_PROFILE_TYPE_BASIC = "lhd_profile_view_basic";
    public static final String ANALYTICS_PROFILE_TYPE_SPONSORED = "lhd_profile_view_sponsored";
    public static final String ANALYTICS_PROFILE_TYPE_ENHANCED = "lhd_profile_view_enhanced";

    /**
     * Uses the same keys as the name map, so a tier code finds both its name and its analytics
     * event in the same way.
     */
    public static final Map<Integer, String> PROFILE_TYPES_ANALYTICS_NAMES_MAP = new HashMap<Integer, String>() {{
        put(PROFILE_BASIC, ANALYTICS_PROFILE_TYPE_BASIC);
        put(PROFILE_SPONSORED, ANALYTICS_PROFILE_TYPE_SPONSORED);
        put(PROFILE_ENHANCED, ANALYTICS_PROFILE_TYPE_ENHANCED);
    }};

    public static final String OFFICE_INFORMATION = "Office Information";
}

/*
 * Holds the analytics event names for the physician profile submenus, looked up by menu number.
 */
package com.welrafen.wbmddirectory.util;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    /**
     * Analytics event names of the physician profile submenus, by the menu number PhysicianSubMenus
     * loads (1 experience, 2 ratings, 3 insurance, 4 office information).
     */
    public static final Map<Integer, String> SUBMENU_TYPES_ANALYTICS_NAMES_MAP = new HashMap<Integer, String>() {{
        // The double-brace initializer makes an anonymous HashMap subclass. A menu number outside
        // 1 to 4 gets null from get.
        put(1, "lhd_profile_view_experience");
        put(2, "lhd_profile_view_ratings");
        put(3, "lhd_profile_view_insurance");
        put(4, "lhd_profile_view_office_info");
    }};
}

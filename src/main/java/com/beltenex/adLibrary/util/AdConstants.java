/*
 * Holds the string keys shared across the ad library. AdLibrarySetting uses the three COOKIE_ keys
 * to find stored cookie domains and their cookie strings, and every key passed to it is stored
 * with "txt" appended.
 */
package com.beltenex.adLibrary.util;

public class AdConstants {

    public static final String AD_LIBRARY_SETUP = "adLibrarySetup";

    public static final String AD_URL = "ad_url";

    public static final String AD_ID = "adId";

    /**
     * Prefix joined with a domain name to form the setting that holds that domain's cookie string;
     * domain "x" gives the name "AD_COOKIE&x", stored under "AD_COOKIE&xtxt".
     */
    public static final String COOKIE_STRING = "AD_COOKIE&";
    /**
     * Setting that holds the domain count as a decimal string; the cookie methods parse it with
     * Integer.parseInt and treat an empty value as zero.
     */
    public static final String COOKIE_DOMAIN_NAME_COUNT = "cookie_domain_name_count";
    /**
     * Prefix followed by an index (0, 2, 4, ...) to name the setting that stores each domain.
     */
    public static final String COOKIE_DOMAIN_NAME = "cookie_domain_name_";

    public static final String HEADER_TEXT = "headertext";
    public static final String HEADER_BAR_COLOR = "headerBarColor";
    public static final String BUTTON_TEXT = "buttonText";
    public static final String NAVBAR = "navbar";
    public static final String TOOLBAR = "toolbar";

    public static final String AD_DIRECTORY_PATH = "ad_directory_path";
    public static final String IS_FULL_SCREEN_AD = "isFullScreenAd";

    public static final String SESSION_TIME = "ad_session_time";

    public static final String MEDSCAPE_REGISTER_ID = "medscape_register_id";
    public static final String MEDSCAPE_BI_URL = "medscape_bi_url";

    public static final String ANNOUNCE_URL = "announcleURl";

    public static final String CLOSE_AD_ACTIVITY_KEY_STRING = "fullScreenAdActivityKeyString";

    //  keys for app time going in and out of background shared preference
    public static final String APP_BACKGROUND_TIME = "app_background_time";
    public static final String APP_BACKGROUND_TIME_SHARED_PREF = "ad_app_background_time_shared_pref";

    public static final String IS_AD_ACTIVITY_VISIBLE = "isAdActivityVisible";

}

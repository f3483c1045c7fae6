/*
 * Holds a single analytics event name as a string constant.
 */
package com.welrafen.wbmddirectory.util;

public class FirebaseConstants {
    public static final String LHD_SEARCH_PHONE_TAP = "lhd_search_phone_tap";
}

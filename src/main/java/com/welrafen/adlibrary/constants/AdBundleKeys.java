/*
 * Holds a single string key constant for ad settings, whose value matches its name.
 */
package com.welrafen.adlibrary.constants;

public class AdBundleKeys {

    public static final String AD_SETTINGS = "AD_SETTINGS";
    
}

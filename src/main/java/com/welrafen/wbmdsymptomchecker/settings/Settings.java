package com.welrafen.wbmdsymptomchecker.settings;

/**
 * Plain public fields with no defaults; unset fields stay null.
 */
public class Settings {

    // The name of the hosting application's shared preferences
    public String applicationSharePreferenceNamespace;

    // The environment of SC
    public String environment;
}

/*
 * Shared keys and limits used across the module: preference file names, an analytics event name,
 * intent extra keys, a request timeout and size caps for a chooser.
 */
package com.welrafen.wbmddruginteractions.constants;

public class Constants {

    public static final String SHARED_PREFS_DRUG_INTERACTIONS = "shared_prefs_wbmd_drug_interactions_cache";
    public static final String SHARED_PREFS_DRUG_INTERACTIONS_LIST = "shared_prefs_wbmd_drug_interactions_cache_list";
    public static final String FIREBASE_EVENT_DRUGS_INTERACTION_CHECKER_VISITED = "wbmd_visited_interactions";
    public static final String EXTRA_NAME = "extra_drug_name";
    public static final String EXTRA_DRUG = "parcelable_drug";
    public static final String EXTRA_COMBINE_LIST = "inter_checker_combine";
    /**
     * Ten seconds, given as 10 * 1000 = 10000 milliseconds.
     */
    public static final int TIMEOUT_LIMIT_MILLIS = 10 * 1000;
    public static final int CHOOSER_MAX_HEIGHT = 1000;
    public static final int CHOOSER_MAX_WIDTH = 800;

}

package com.beltenex.wbmdpillidentifier2.util;

/**
 * Constants class
 */
public class Constants {

    /**
     * Constant BELTENEX_ANDROID
     */
    public static final String BELTENEX_ANDROID = "com.beltenex.android";

    /**
     * Constant DRUG_IS_SAVED_ACTION
     */
    public static final String DRUG_IS_SAVED_ACTION = "com.beltenex.android.drugs.is.saved.BROADCAST";

    /**
     * Constant BUNDLE_KEY_DRUG_DISPLAY_SAVE_OPTION
     */
    public static final String BUNDLE_KEY_DRUG_DISPLAY_SAVE_OPTION = "display_save_option";

    /**
     * Constant BUNDLE_KEY_SHOW_RX_SAVE_BUTTON
     */
    public static final String BUNDLE_KEY_SHOW_RX_SAVE_BUTTON = "show_rx_save_button";

    /**
     * Constant BUNDLE_KEY_DRUG_ID_TYPE
     */
    public static final String BUNDLE_KEY_DRUG_ID_TYPE = "drug_id_type";

    /**
     * Key for AD_SETTINGS value
     */
    public static final String AD_SETTINGS = "AD_SETTINGS";
    /**
     * Key for default_ad_data value
     */
    public static final String AD_DEFAULT_DATA = "default_ad_data";
    /**
     * extra keys for drug details
     */
    public static final String DRUG_EXTRAS_DRUG_NAME = "drug_name";
    /**
     * Intent extra keys for drug details. Sender and receiver must use the same constant, because
     * a value stored under a different key reads back as missing.
     */
    public static final String DRUG_EXTRAS_MONO_ID = "mono_id";
    public static final String DRUG_EXTRAS_DRUG_ID = "drug_id";

    /**
     * Constants for extras of pillid
     */
    public static final String EXTRA_SHAPE_SELECTION = "pillid_shape_selection";
    /**
     * Extras are matched only by these strings, so renaming one breaks every screen that still
     * reads the old name. The pillid_ prefix keeps them apart from the unprefixed drug keys above
     * when both share one Bundle.
     */
    public static final String EXTRA_COLOR_SELECTION = "pillid_color_selection";
    public static final String EXTRA_IMPRINT_SELECTION = "pillid_imprint_selection";
    public static final String EXTRA_RESULT_IMPRINT = "pillid_imprint";
    public static final String EXTRA_SEARCH_RESULT = "pillid_search_result";
    public static final String EXTRA_IMPRINT_MAX_PAGE = "pillid_max_page";

    /**
     * Constants for maximum item counts per page
     */
    public static final int MAX_COUNT_PER_PAGE = 10;
}

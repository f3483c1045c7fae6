/*
 * Page count and zero-based page positions for a four-step flow.
 */
package com.welrafen.wbmdsymptomchecker.contsants;

public class PageConstants {

    public static final int NUMBER_OF_PAGES = 4;
    public static final int NUMBER_OF_PAGES_3 = 3;

    /**
     * Positions run from 0 to 3, so NUMBER_OF_PAGES (4) is one past the last position, while a
     * count of NUMBER_OF_PAGES_3 reaches only positions 0 to 2.
     */
    public static final int POSITION_SETTINGS = 0;
    public static final int POSITION_ENTER_SYMPTOMS = 1;
    public static final int POSITION_IMPROVE_YOUR_RESULTS = 2;
    public static final int POSITION_POSSIBLE_CONDITIONS = 3;

}

/*
 * Integer identifiers. The five values 0 to 4 sit apart from 1000 and 1001, so the two groups
 * never collide.
 */
package com.beltenex.android.activity.healthtools.drugs.util;

public class Constants {

    public static final int A_TO_Z_FRAGMENT = 0;
    public static final int TOP_SEARCHES_FRAGMENT = 1;
    public static final int MY_DRUGS_FRAGMENT = 2;
    public static final int OFF_MARKET_FRAGMENT = 3;
    public static final int SEARCH_DRUGS = 4;

    public static final int DRUG_MONOGRAPH = 1000;
    public static final int IMPRINT_SEARCH = 1001;
}

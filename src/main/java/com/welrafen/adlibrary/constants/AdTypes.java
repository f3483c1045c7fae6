/*
 * Defines ad type identifiers as string constants whose values match their constant names exactly.
 */
package com.welrafen.adlibrary.constants;

/**
 * Types of ads
 */

public class AdTypes {

    public static final String BANNER = "BANNER";
    public static final String BANNER_INLINE = "BANNER_INLINE";
    public static final String BRANDSEEKER = "BRANDSEEKER";
    public static final String SPONSORED = "SPONSORED";
}

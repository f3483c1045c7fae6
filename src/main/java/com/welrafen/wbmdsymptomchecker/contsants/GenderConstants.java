/*
 * Lowercase string values for the two gender options.
 */
package com.welrafen.wbmdsymptomchecker.contsants;

public class GenderConstants {
    public static final String MALE = "male";
    public static final String FEMALE = "female";
}

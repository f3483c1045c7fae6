/*
 * Tests whether text parses as an int by letting Integer.parseInt try and treating its exception
 * as false.
 */
package com.welrafen.wbmdcommons.extensions;

/**
 * Integer checks for values read from feeds, where a missing or malformed number is common.
 */
public class IntegerExtensions {

    /**
     * True when Integer.parseInt(value) succeeds, so the caller can parse it safely afterwards.
     */
    public static boolean tryParseInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            // Reached for null, "", "1.5" or out-of-range text such as "3000000000".
            return false;
        }
    }
}

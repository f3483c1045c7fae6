/*
 * Small string helpers: a null-or-empty test, an edge trim, and a conversion of null or empty to
 * "".
 */
package com.beltenex.webmdrx.util;

public class StringUtil {

    public static boolean isNotEmpty(String input) {
        return input != null && input.length() > 0;
    }

    /**
     * @param str the string to trimm
     * @return the string without leading or trailing whitespace
     */
    public static String trimAllWhiteSpaces(String str) {
        // Trims chars at or below ' ', which includes tabs and newlines, and throws on null input.
        // "  ab\n" gives st=2, end=3, so the result is "ab". All-blank input returns "".
        int last = str.length() - 1;
        int st;
        for (st = 0; st <= last && (str.charAt(st) <= ' ' || str.charAt(st) == '\n' || str.charAt(st) == '\t'); st++) {
        }
        int end;
        for (end = last; end >= st && (str.charAt(end) <= ' ' || str.charAt(st) == '\n' || str.charAt(st) == '\t'); end--) {
        }
        if (st == 0 && end == last) {
            return str;
        }
        if (st > last) {
            return "";
        }
        return str.substring(st, end + 1);
    }

    /**
     * Never returns null.
     */
    public static String optString(String str) {
        String value = "";
        if (isNotEmpty(str)) {
            value = str;
        }
        return value;
    }
}

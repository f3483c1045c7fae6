/*
 * Small string helpers that mostly pass null or empty input through unchanged. trimAllWhiteSpaces
 * is the exception and needs a non-null string.
 */
package com.beltenex.wbmddrugviewer.util;

public class StringUtil {

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * Strips leading and trailing characters at or below a space, which covers tab and newline. It
     * returns s itself when nothing is stripped and "" when every character is whitespace; for
     * example, " \t" gives "".
     */
    public static String trimAllWhiteSpaces(String s) {
        int i = 0, j = s.length() - 1;
        while (i <= j && (s.charAt(i) <= ' ' || s.charAt(i) == '\n' || s.charAt(i) == '\t'))
            i++;
        while (i <= j && (s.charAt(j) <= ' ' || s.charAt(i) == '\n' || s.charAt(i) == '\t'))
            j--;
        if (i == 0 && j == (s.length() - 1)) return s;
        if (i > j) return "";
        return s.substring(i, j + 1);
    }

    /**
     * Maps both null and "" to "", so callers get a non-null string.
     */
    public static String optString(String str) {
        return isNotEmpty(str) ? str : "";
    }

    //replace smart single quotes and primes with "'" and smart double quotes and double primes with "\""
    public static String replaceSmartQuotes(String str) {
        return isNotEmpty(str) ? str.replaceAll("[\u2018\u2019\u201A\u201B\u2032\u2035]", "'").replaceAll("[\u201C\u201D\u201E\u201F\u2033\u2036]", "\"") : str;
    }

    public static String toLowerCase(String str) {
        return isNotEmpty(str) ? str.toLowerCase() : str;
    }

}

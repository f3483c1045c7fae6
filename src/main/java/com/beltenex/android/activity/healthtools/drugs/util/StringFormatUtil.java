/*
 * Lowercases text whose capitals mix oddly with lowercase letters, and leaves other text as it is.
 */
package com.beltenex.android.activity.healthtools.drugs.util;

import java.util.regex.Pattern;

public class StringFormatUtil {

    public static String formatCamelcaseToLowercase(String inputString){
        String outputString = "";
        if(inputString != null && inputString.trim().length() > 0) {
            // Matches two capitals followed by a lowercase letter, or a lowercase letter followed
            // by two capitals. So "HCl" becomes "hcl", "Aspirin" and "ASPIRIN" stay as they are,
            // and null or blank input gives "".
            Pattern p = Pattern.compile("[A-Z][A-Z](?=[a-z])|(?=[a-z][A-Z][A-Z])");
            outputString = inputString;
            if(p.matcher(inputString).find()) {
                outputString = inputString.toLowerCase();
            }
        }
        return outputString;
    }
}

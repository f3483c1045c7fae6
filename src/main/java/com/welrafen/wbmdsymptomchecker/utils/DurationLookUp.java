/*
 * Translates duration choices from their display labels into short value keys, and from those keys
 * into numeric id strings. getDurationIdFromName chains the two lookups. Matching is exact and
 * case-sensitive, and any label or key not listed yields StringExtensions.EMPTY.
 */
package com.welrafen.wbmdsymptomchecker.utils;

import com.welrafen.wbmdcommons.extensions.StringExtensions;

public class DurationLookUp {

    public DurationLookUp() {
    }


    public String getDurationValueFromName(String name) {

        // A null name throws NullPointerException, because equals is called on it.
        if (name.equals("Very Brief (< 6 hours)")) {
            return "very_brief";
        } else if (name.equals("Brief (6-48 hours)")) {
            return "brief";
        } else if (name.equals("Few Days (2-7 days)")) {
            return "few_days";
        } else if (name.equals("Prolonged (1-4 weeks)")) {
            return "prolonged";
        } else if (name.equals("Chronic (>4 weeks)")) {
            return "chronic";
        } else if (name.equals("Not Specified")) {
            return "not_specified";
        } else {
            return StringExtensions.EMPTY;
        }

    }

    public String getDurationIdFromValue(String value) {

        if (value.equals("very_brief")) {
            return "6949";
        } else if (value.equals("brief")) {
            return "5936";
        } else if (value.equals("few_days")) {
            return "5937";
        } else if (value.equals("prolonged")) {
            return "6948";
        } else if (value.equals("chronic")) {
            return "5885";
        } else if (value.equals("not_specified")) {
            return "";
        } else {
            return StringExtensions.EMPTY;
        }
    }

    public String getDurationIdFromName(String name) {

        // Example: "Brief (6-48 hours)" maps to "brief" and then to "5936"; "Not Specified" maps
        // to "not_specified" and then to an empty id.
        return getDurationIdFromValue(getDurationValueFromName(name));
    }
}

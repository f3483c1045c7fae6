/*
 * Display labels for the six duration choices, each with its span in parentheses. The constant
 * names match DurationIds and DurationValues, so one choice can be looked up across all three.
 */
package com.welrafen.wbmdsymptomchecker.contsants;

public class DurationNames {
    public static final String BRIEF = "Brief (6-48 hours)";
    public static final String CHRONIC = "Chronic (>4 weeks)";
    public static final String FEW_DAYS = "Few Days (2-7 days)";
    public static final String NOT_SPECIFIED = "Not Specified";
    public static final String PROLONGED = "Prolonged (1-4 weeks)";
    public static final String VERY_BRIEF = "Very Brief (< 6 hours)";
}

/*
 * Distinct string tags for the four search kinds, each prefixed with search_type_, which callers
 * compare by value.
 */
package com.welrafen.wbmdsymptomchecker.contsants;

public class SearchTypes {
    public static final String PreExistingConditions = "search_type_pre_existing";
    public static final String Medications = "search_type_medications";
    public static final String Symptoms = "search_type_symptoms";
    public static final String RefinementSymptoms = "search_type_refinement_symptom";
}

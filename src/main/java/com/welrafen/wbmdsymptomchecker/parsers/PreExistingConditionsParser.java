package com.welrafen.wbmdsymptomchecker.parsers;

/**
 * Pre-existing condition type-ahead bodies have the same form as the symptom ones.
 */
public class PreExistingConditionsParser extends SymptomsParser {
}

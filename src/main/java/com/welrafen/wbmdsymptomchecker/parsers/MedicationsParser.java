package com.welrafen.wbmdsymptomchecker.parsers;

/**
 * Medication type-ahead bodies have the same form as the symptom ones.
 */
public class MedicationsParser extends SymptomsParser {
}

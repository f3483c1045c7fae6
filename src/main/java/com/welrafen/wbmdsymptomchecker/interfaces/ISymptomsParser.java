/*
 * Turns a raw type-ahead response string into an array of entries; any failure is thrown to the
 * caller.
 */
package com.welrafen.wbmdsymptomchecker.interfaces;

import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;

/**
 * Reads a type-ahead response body.
 */
public interface ISymptomsParser {
    SymptomCheckerTypeAheadResponse[] parse(String data) throws Exception;
}

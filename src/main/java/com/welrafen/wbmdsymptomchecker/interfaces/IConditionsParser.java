/*
 * Turns a raw conditions response string into a ConditionsResponse and passes any failure on to
 * the caller.
 */
package com.welrafen.wbmdsymptomchecker.interfaces;

import com.welrafen.wbmdsymptomchecker.responses.ConditionsResponse;

/**
 * Reads a conditions response body.
 */
public interface IConditionsParser {
    ConditionsResponse parse(String data) throws Exception;
}

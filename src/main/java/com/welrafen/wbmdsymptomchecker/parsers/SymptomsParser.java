/*
 * Gson maps the body onto BodyTypeAheadResponse and its list becomes an array in the same order;
 * MedicationsParser and PreExistingConditionsParser inherit this unchanged.
 */
package com.welrafen.wbmdsymptomchecker.parsers;

import com.google.gson.Gson;
import com.welrafen.wbmdsymptomchecker.interfaces.ISymptomsParser;
import com.welrafen.wbmdsymptomchecker.models.BodyTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;

/**
 * Reads a type-ahead body, {"results":[{"id":..,"name":..,"beltenex_id":..,"top_symptom":..}]},
 * into its entries. A body that is not that JSON throws.
 */
public class SymptomsParser implements ISymptomsParser {

    @Override
    public SymptomCheckerTypeAheadResponse[] parse(String data) throws Exception {
        BodyTypeAheadResponse response = new Gson().fromJson(data, BodyTypeAheadResponse.class);
        // Gson gives null for an empty body; that and a missing list both end in the exception.
        if (response == null || response.getTypeAheadResponseSymptomList() == null) {
            throw new Exception("Empty type-ahead response");
        }
        // An empty list gives an empty array, not an exception.
        return response.getTypeAheadResponseSymptomList().toArray(new SymptomCheckerTypeAheadResponse[0]);
    }
}

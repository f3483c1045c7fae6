/*
 * Listener receiving a chosen symptom as an index into the list of type-ahead results passed
 * alongside it.
 */
package com.welrafen.wbmdsymptomchecker.callbacks;

import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;

import java.util.List;

public interface ISelectSymptom {
    void onSymptomSelected(int index, List<SymptomCheckerTypeAheadResponse> items);
}

/*
 * Lets a symptom list tell its owner that one symptom was removed or that the whole list was
 * cleared, handing over the removed items.
 */
package com.welrafen.wbmdsymptomchecker.interfaces;

import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;

import java.util.List;

/**
 * Told when the user removes one shown symptom or clears them all.
 */
public interface ISymptomsListener {
    void onSymptomRemoved(SymptomCheckerTypeAheadResponse symptom);

    void onSymptomsCleared(List<SymptomCheckerTypeAheadResponse> symptoms);
}

/*
 * Listener for an add action in the refinement dialog, passing the type-ahead item together with
 * accompanying text.
 */
package com.welrafen.wbmdsymptomchecker.callbacks;

import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;

public interface ISymptomRefinmentDialogEvent {
    void onAddAction(SymptomCheckerTypeAheadResponse item, String text);
}

/*
 * Listener receiving the type-ahead result chosen as the primary condition.
 */
package com.welrafen.wbmdsymptomchecker.callbacks;

import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;

public interface ISelectedPrimaryCondition {
    void onPrimaryConditionSelected(SymptomCheckerTypeAheadResponse data);
}

/*
 * Callback contract through which a drug search reports either its matches or a failure.
 */
package com.welrafen.wbmddruginteractions.callbacks;

import com.welrafen.wbmddrugscommons.model.Drug;

import java.util.List;

public interface IDrugInteractionSearchListener {
    public void onDrugFound(String query, List<Drug> drugs);
    public void onDrugFail(Exception error);
}

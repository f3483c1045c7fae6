/*
 * Reports an A-to-Z drug load as two Drug lists, monographs and ingredients, or an error message.
 */
package com.welrafen.wbmddrugscommons.callbacks;

import com.welrafen.wbmddrugscommons.model.Drug;

import java.util.List;

public interface IDrugsAtoZContentManagerCallback {
    void onContentLoaded(List<Drug> drugMonographList, List<Drug> ingredients);
    void onContentLoadingError(String error);
}

/*
 * Reports the result of a drug monograph load: the monograph, or an error message.
 */
package com.welrafen.wbmddrugscommons.callbacks;

import com.welrafen.wbmddrugscommons.model.DrugMonograph;

public interface IContentManagerCallback {
    void onContentLoaded(DrugMonograph drugMonograph);
    void onContentLoadingError(String error);
}

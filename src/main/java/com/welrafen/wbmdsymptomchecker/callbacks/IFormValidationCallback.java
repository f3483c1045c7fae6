/*
 * Listener that reports a validation result through two separate calls, one for valid and one for
 * not valid.
 */
package com.welrafen.wbmdsymptomchecker.callbacks;

public interface IFormValidationCallback {
    void onIsValid();
    void onIsNotValid();
}

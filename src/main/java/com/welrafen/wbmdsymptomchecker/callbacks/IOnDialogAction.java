/*
 * Listener for a dialog's positive, negative and cancel dismissals, and for picking one item by
 * index.
 */
package com.welrafen.wbmdsymptomchecker.callbacks;

public interface IOnDialogAction{
    void onDismissPositive();
    void onDismissNegative();
    void onDismissCancel();
    void onSingleItemSelected(int index);
}

/*
 * Callback pair for saving an item and for asking whether it is already saved.
 */
package com.welrafen.wbmddirectory.intf;

import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public interface IOnSaveClicked {
    void onSaveClicked(SavedPapixData data);

    boolean isItemSaved(SavedPapixData data);
}

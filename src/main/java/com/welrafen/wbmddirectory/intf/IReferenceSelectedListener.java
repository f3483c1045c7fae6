/*
 * Callback that passes the Reference object the user selected.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.model.Reference;

public interface IReferenceSelectedListener {

    void onReferenceSelected(Reference reference);
}

/*
 * Result callback for a reference lookup: success returns the list together with the query it
 * answers, and failure returns the exception.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.List;

public interface IReferenceReceivedListener {

    public void onReferenceListReceived(String query, List<Reference> referenceList);
    public void onReferenceRequestFailed(BelteNexException ex);
}

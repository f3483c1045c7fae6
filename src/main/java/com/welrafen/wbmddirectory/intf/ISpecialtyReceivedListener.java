/*
 * Result callback for a specialty lookup: success returns the matches together with their search
 * string, and failure returns the exception.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.model.Specialty;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.List;

public interface ISpecialtyReceivedListener {

    public void onSpecialtyReceived(String searchString, List<Specialty> specialtyList);
    public void onSpecialtyRequestedFailed(BelteNexException ex);
}
